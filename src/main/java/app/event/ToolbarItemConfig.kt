/*
 * Holds one toolbar button as an immutable value: its resources, slot, flags, observable sources,
 * click callback and optional business payload. Three properties are derived once at construction,
 * taking the payload's values first and the position's values otherwise. Callers get updated state
 * through copyWithState, sort items with compareTo, and compare them field by field with a
 * matching hash.
 */
package app.event

import app.ui.AiLivePhotoState
import app.ui.CardViewHolder4
import app.ui.CardViewHolder9
import app.ui.ContentTypeTag
import app.ui.KeyedState
import app.ui.ProgressInfo4
import app.ui.ProgressInfo5
import app.ui.ToolbarItem7
import app.ui.ToolbarItemModel
import com.ss.android.ugc.aweme.base.ImageUrlModel

/**
 * A negative sortKey, such as the default -1, counts as unset in compareTo, so ordering then falls
 * back to the position's section and ordinal.
 */
data class ToolbarItemConfig(
    override val labelRes: Int, // 按钮资源 ID
    val iconRes: Int, // 按钮使用的图标资源 ID
    val position: CardViewHolder4 = ToolbarPositions.DEFAULT, // 按钮需要放置 ToolbarItem 的位置
    val width: Int = 0, // 按钮的宽度
    val iconModel: ImageUrlModel? = null, // Icon
    val count: Int = -1,
    override val selected: Boolean = false, // 是否选中点击
    override val enable: Boolean = true, // 按钮不可点击时该选项为 false
    val highlighted: Boolean = true, // 是否强调
    override val visible: Boolean = true, // 按钮是否显示
    val showText: Boolean = false, // 是否展示文字
    override val text: CharSequence? = null, // 文字
    val contentDescription: String? = null, // 无障碍文案
    val titleSupplier: ContentTypeTag<String>? = null, // 标题文字提供者
    val onClick: ((ProgressInfo5) -> Unit)? = null,
    val priority: Int = -1, // 按钮优先级
    val stateFlow: ContentTypeTag<Pair<Boolean, Boolean>>? = null, // 状态流对象
    val background: AiLivePhotoState? = null,
    val decoration: ProgressInfo4? = null,
    val hasDivider: Boolean = false, // 是否有分割线
    val enabledFlow: ContentTypeTag<Boolean>? = null, // 启禁流对象
    val locked: Boolean = false, // 是否是锁定的道具
    val animated: Boolean = false, // 是否需要展示动画
    val rank: Int = -1, // 道具的排序 rank值
    val payload: ToolbarItemModel? = null, // 道具的业务实体对象
    val sortKey: Int = -1, // 排序使用 key
    val weight: Float = 0f, // 扩展属性
    val extras: KeyedState? = null, // 扩展属性
) : ToolbarItem7, Comparable<ToolbarItemConfig> {

    /**
     * These derived values live in the class body, so each copy recomputes them from its own
     * constructor values; equals and hashCode ignore them because they follow from payload,
     * position and visible.
     */
    val tag: String = payload?.type?.key ?: position.itemTag
    val section: CardViewHolder9 = payload?.section ?: position.section
    // payload 中的条目是 ToolbarItemConfig 时取它的 visible，否则取自身的
    val keepVisible: Boolean = (payload?.item as? ToolbarItemConfig)?.visible ?: visible

    /**
     * Returns a new instance through copy, leaving the receiver unchanged; every property not
     * passed here keeps its current value. The Int position argument is written into labelRes.
     */
    override fun copyWithState(
        visible: Boolean,
        enable: Boolean,
        selected: Boolean,
        position: Int,
        text: CharSequence?
    ) = copy(
        labelRes = position,
        selected = selected,
        enable = enable,
        visible = visible,
        text = text
    )

    /**
     * 双方都定义了 sortKey 时，按 sortKey 升序排序
     * 否则同一 section 的按 ordinal 升序排序
     * 不同 section 时 FIXED 排在前面
     */
    override fun compareTo(other: ToolbarItemConfig): Int {
        // Both sides must define a sortKey for it to decide: 2 against 5 gives a negative result,
        // but 3 against -1 falls through to the section rules below.
        if (sortKey >= 0 && other.sortKey >= 0) {
            return sortKey.compareTo(other.sortKey)
        }
        // This reads position.section, not the payload-derived section property, so a payload's
        // section has no effect on ordering.
        return if (this.position.section == other.position.section) {
            // For two items in the same section, ordinal 1 against ordinal 4 gives -3, so the
            // lower ordinal sorts first.
            position.ordinal - other.position.ordinal
        } else {
            // For items in different sections, an item in FIXED gets -1 and sorts ahead; any other
            // section gets 1.
            if (position.section == CardViewHolder9.FIXED) -1 else 1
        }
    }

    /**
     * Every constructor property takes part in this check. onClick is compared with the function
     * object's equals, so two configs holding separately created lambdas are normally unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolbarItemConfig) return false

        if (labelRes != other.labelRes) return false
        if (iconRes != other.iconRes) return false
        if (position != other.position) return false
        if (width != other.width) return false
        if (iconModel != other.iconModel) return false
        if (count != other.count) return false
        if (selected != other.selected) return false
        if (enable != other.enable) return false
        if (highlighted != other.highlighted) return false
        if (visible != other.visible) return false
        if (showText != other.showText) return false
        if (text != other.text) return false
        if (contentDescription != other.contentDescription) return false
        if (titleSupplier != other.titleSupplier) return false
        if (onClick != other.onClick) return false
        if (priority != other.priority) return false
        if (stateFlow != other.stateFlow) return false
        if (background != other.background) return false
        if (decoration != other.decoration) return false
        if (hasDivider != other.hasDivider) return false
        if (enabledFlow != other.enabledFlow) return false
        if (locked != other.locked) return false
        if (animated != other.animated) return false
        if (rank != other.rank) return false
        if (payload != other.payload) return false
        if (sortKey != other.sortKey) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit pattern used in hashCode.
        if (weight.compareTo(other.weight) != 0) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * Combines the same properties that equals checks, in the same order, with a multiplier of 31;
     * a null property adds 0 and booleans add their own hashCode.
     */
    override fun hashCode(): Int {
        var result = labelRes
        result = 31 * result + iconRes
        result = 31 * result + position.hashCode()
        result = 31 * result + width
        result = 31 * result + (iconModel?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + selected.hashCode()
        result = 31 * result + enable.hashCode()
        result = 31 * result + highlighted.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + showText.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (titleSupplier?.hashCode() ?: 0)
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + (stateFlow?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (decoration?.hashCode() ?: 0)
        result = 31 * result + hasDivider.hashCode()
        result = 31 * result + (enabledFlow?.hashCode() ?: 0)
        result = 31 * result + locked.hashCode()
        result = 31 * result + animated.hashCode()
        result = 31 * result + rank
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + sortKey
        // toBits hashes by bit pattern, so a weight of 0.0 and a weight of -0.0 hash differently,
        // just as equals tells them apart.
        result = 31 * result + weight.toBits()
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only the position, payload type and four flags are printed; when there is no payload,
        // the type shows as null.
        return "ToolbarItemConfig(position=$position,type=${payload?.type}," +
                "selected:$selected," +
                "enable:$enable," +
                "visible:$visible," +
                "showText:$showText)"

    }
}
