/*
 * Holds the settings an effect panel is built from: display flags and tab options passed in by the
 * caller, plus sizes and counts computed once at construction from EditEffectPanelSettings,
 * FeatureConfigHolder, EffectPanelPrefetchStrategy, CurveFeatureFlags and the screen width. Every
 * constructor parameter is copied into a same-named property, and several properties are fixed
 * constants that no caller can change. equals, hashCode and toString are written out by hand over
 * one shared field list, so the class behaves like a data class. A new field has to be added to
 * all three for equal configs to keep equal hashes.
 */
package app.ui

import com.ss.android.ugc.aweme.bytebench.EffectPanelPrefetchStrategy
import com.ss.android.ugc.aweme.experiment.EditEffectPanelSettings
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min
import unnamed.CurveFeatureFlags

/**
 * Every parameter has a default, so callers pass only what differs; tabBgColor takes a theme
 * attribute id, not a resolved color.
 */
class EditEffectPanelConfig(
    editorProEffectState: EditorProEffectState? = null,
    enableLongPress: Boolean = true,
    enableShowLoading: Boolean = true,
    enableSingleImageEffect: Boolean = true,
    tabHeight: Float = 52f,
    showTip: Boolean = false,
    forceDisableTip: Boolean = false,
    showTimeTab: () -> Boolean = { false },
    showMotionTab: Boolean = true,
    showStickerTab: Boolean = true,
    showGotoCapCutEffect: Boolean = true,
    imageShapeRect: Boolean = true,
    clickWithScale: Boolean = true,
    enableSelectBorder: Boolean = false,
    offscreenPageLimit: Int = 1,
    hideTrickTab: Boolean = false,
    enableAutoApplyFirstEffect: Boolean = false,
    showVideoAnimTab: Boolean = false,
    isEditorPro: Boolean = false,
    isFromCreateTemplate: Boolean = false,
    enterWay: String = "",
    showEpOptCloseBtn: Boolean = false,
    enableLoadingUnify: Boolean = false,
    tabBgColor: Int = R.attr.bm,
    enableFavorite: Boolean = false,
    searchEntranceConfig: EditorMarker2? = null
) {
    // Null by default; equals compares it null-safely and hashCode counts a null as 0.
    val editorProEffectState: EditorProEffectState? = editorProEffectState


    /** 是否开启多选(默认开启)**/
    val enableMultiSelect: Boolean = true

    /** 是否开启长按(默认开启)**/
    val enableLongPress: Boolean = enableLongPress

    /** 点击item时是否显示loading， 默认显示**/
    val enableShowLoading: Boolean = enableShowLoading

    /** 是否开启单图特效(默认开启)**/
    val enableSingleImageEffect: Boolean = enableSingleImageEffect

    /** Tab高度**/
    val tabHeight: Float = tabHeight

    /** 是否显示移除按钮(默认显示)**/
    val showRemoveBtn: Boolean = true

    /** 是否显示x关闭按钮(默认显示)**/
    val showCloseBtn: Boolean = true

    /** 是否显示toast**/
    val showTip: Boolean = showTip

    /** When true, disable the toast completely**/
    val forceDisableTip: Boolean = forceDisableTip

    /** 是否显示无时长特效(默认显示)**/
    val showNoneTimeEffect: Boolean = true

    /** 是否显示时长Tab 具体是否可见由predicate决定**/
    val showTimeTab: () -> Boolean = showTimeTab

    /** 是否显示动效tab(默认显示)**/
    val showMotionTab: Boolean = showMotionTab

    /** 是否显示贴纸tab(默认显示)**/
    val showStickerTab: Boolean = showStickerTab

    /** 是否显示去剪同款**/
    val showGotoCapCutEffect: Boolean = showGotoCapCutEffect

    // Read from settings once, when the object is built, so later settings changes do not reach
    // existing configs; itemWidth is derived from this snapshot.
    val columnNum: Int = EditEffectPanelSettings.getValue().panelColumn

    val imageShapeRect = imageShapeRect

    /** 点击item是否附带缩小动画**/
    val clickWithScale = clickWithScale

    /** 是否开启选中特效边框**/
    val enableSelectBorder = enableSelectBorder

    /** 特效边框颜色,支持传入颜色attr**/
    val borderColor = R.attr.e5

    val offscreenPageLimit: Int = offscreenPageLimit

    /**
     * 自动下载特效个数，默认为列数*autoDownloadLine
     */
    val autoDownLoadSize: Int = if (!FeatureConfigHolder.INSTANCE.isAnimationCacheEnabled) EditEffectPanelSettings.getValue().panelColumn * EditEffectPanelSettings.getValue().autoDownloadLine else 0

    /**
     * 预缓存个数
     */
    val preDownloadSize: Int = if (!FeatureConfigHolder.INSTANCE.isAnimationCacheEnabled) EditEffectPanelSettings.getValue().preDownloadSize else 0

    // Fixed at 0.35f for every instance; no constructor parameter can change it.
    val panelHeightRate: Float = 0.35f

    // A var that is also part of equals and hashCode, so changing it after the config is stored in
    // a hash-based collection changes its hash.
    var showVideoAnimTab: Boolean = showVideoAnimTab

    val showEpOptCloseBtn: Boolean = showEpOptCloseBtn

    val enableLoadingUnify : Boolean = enableLoadingUnify

    // A 4dp gap converted to pixels at construction; itemWidth subtracts one gap between each pair
    // of adjacent columns.
    val itemSpacingHorizon: Int = dpToPx(4.0)

    // Takes the smaller of a fixed width and an equal share of 92% of the screen. Example,
    // assuming dpToPx(4.0) gives 12 and dpToPx(96.0) gives 288, with a 1080px screen and 4
    // columns: (993.6 - 36) / 4 = 239.4, truncated to 239, so 239 wins. With 3 columns: (993.6 -
    // 24) / 3 = 323.2 gives 323, so 288 wins. The fixed width is 100dp instead of 96dp when
    // CurveFeatureFlags.isProEnabled() is true.
    val itemWidth: Int = min(
        dpToPx(if (CurveFeatureFlags.isProEnabled()) 100.0 else 96.0),
        ((ScreenUtils.screenWidth*0.92f - itemSpacingHorizon*(columnNum-1))/columnNum).toInt()
    )

    val hideTrickTab: Boolean = hideTrickTab

    // A var like showVideoAnimTab, so changing it also changes equality and the hash.
    var enableAutoApplyFirstEffect : Boolean = enableAutoApplyFirstEffect

    /**
     * tab背景色
     */
    val tabBgColor: Int = tabBgColor

    // Captured once at construction; the two prefetch counts below ask the strategy again, each
    // with its own call.
    val enableEffectPreloadOnUserSelect: Boolean = EffectPanelPrefetchStrategy.isEditEffectPanelPrefetchEnabled()

    // Zero whenever prefetching is off, so turning the strategy off also zeroes both the left and
    // the right count.
    val leftPrefetchCount: Int = if (EffectPanelPrefetchStrategy.isEditEffectPanelPrefetchEnabled()) EffectPanelPrefetchStrategy.leftEditEffectPanelPrefetchCount else 0

    val rightPrefetchCount: Int = if (EffectPanelPrefetchStrategy.isEditEffectPanelPrefetchEnabled()) EffectPanelPrefetchStrategy.rightEditEffectPanelPrefetchCount else 0

    // Fixed at 12 for every instance, like panelHeightRate.
    val maxRecycledViews = 12

    val isEditorPro: Boolean = isEditorPro

    val isFromCreateTemplate: Boolean = isFromCreateTemplate

    val enterWay: String = enterWay

    /** 是否展示收藏效果功能 */
    val enableFavorite: Boolean = enableFavorite


    // Null by default; compared null-safely and hashed as 0 when absent.
    val searchEntranceConfig: EditorMarker2? = searchEntranceConfig

    // Returns true at once for the same instance and false for other types, then compares every
    // field and returns false at the first mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditEffectPanelConfig) return false

        if (editorProEffectState != other.editorProEffectState) return false
        if (enableMultiSelect != other.enableMultiSelect) return false
        if (enableLongPress != other.enableLongPress) return false
        if (enableShowLoading != other.enableShowLoading) return false
        if (enableSingleImageEffect != other.enableSingleImageEffect) return false
        // Floats are compared with compareTo, which treats NaN as equal to itself and tells 0.0f
        // from -0.0f, matching Float.hashCode.
        if (tabHeight.compareTo(other.tabHeight) != 0) return false
        if (showRemoveBtn != other.showRemoveBtn) return false
        if (showCloseBtn != other.showCloseBtn) return false
        if (showTip != other.showTip) return false
        if (forceDisableTip != other.forceDisableTip) return false
        if (showNoneTimeEffect != other.showNoneTimeEffect) return false
        // The predicate is compared as a function object, not by the Boolean it returns, so two
        // separately created lambdas that return the same value can make configs unequal.
        if (showTimeTab != other.showTimeTab) return false
        if (showMotionTab != other.showMotionTab) return false
        if (showStickerTab != other.showStickerTab) return false
        if (showGotoCapCutEffect != other.showGotoCapCutEffect) return false
        // Values derived from settings or the screen are compared too, so configs built under
        // different settings or screen widths are never equal.
        if (columnNum != other.columnNum) return false
        if (imageShapeRect != other.imageShapeRect) return false
        if (clickWithScale != other.clickWithScale) return false
        if (enableSelectBorder != other.enableSelectBorder) return false
        if (borderColor != other.borderColor) return false
        if (offscreenPageLimit != other.offscreenPageLimit) return false
        // Both sizes are 0 while the animation cache flag is on; otherwise, for example, 4 columns
        // times 2 auto-download lines gives autoDownLoadSize 8.
        if (autoDownLoadSize != other.autoDownLoadSize) return false
        if (preDownloadSize != other.preDownloadSize) return false
        if (panelHeightRate.compareTo(other.panelHeightRate) != 0) return false
        if (itemSpacingHorizon != other.itemSpacingHorizon) return false
        if (itemWidth != other.itemWidth) return false
        if (maxRecycledViews != other.maxRecycledViews) return false
        if (hideTrickTab != other.hideTrickTab) return false
        if (enableAutoApplyFirstEffect != other.enableAutoApplyFirstEffect) return false
        if (showVideoAnimTab != other.showVideoAnimTab) return false
        if (enableEffectPreloadOnUserSelect != other.enableEffectPreloadOnUserSelect) return false
        if (leftPrefetchCount != other.leftPrefetchCount) return false
        if (rightPrefetchCount != other.rightPrefetchCount) return false
        if (isEditorPro != other.isEditorPro) return false
        if (isFromCreateTemplate != other.isFromCreateTemplate) return false
        if (enterWay != other.enterWay) return false
        if (showEpOptCloseBtn != other.showEpOptCloseBtn) return false
        if (enableLoadingUnify != other.enableLoadingUnify) return false
        if (tabBgColor != other.tabBgColor) return false
        if (enableFavorite != other.enableFavorite) return false
        if (searchEntranceConfig != other.searchEntranceConfig) return false

        return true
    }

    // Folds the fields that equals compares, in the same order, multiplying by 31 at each step;
    // Int fields are added as they are, and nullable fields add 0 when null.
    override fun hashCode(): Int {
        var result = editorProEffectState?.hashCode() ?: 0
        result = 31 * result + enableMultiSelect.hashCode()
        result = 31 * result + enableLongPress.hashCode()
        result = 31 * result + enableShowLoading.hashCode()
        result = 31 * result + enableSingleImageEffect.hashCode()
        result = 31 * result + tabHeight.hashCode()
        result = 31 * result + showRemoveBtn.hashCode()
        result = 31 * result + showCloseBtn.hashCode()
        result = 31 * result + showTip.hashCode()
        result = 31 * result + forceDisableTip.hashCode()
        result = 31 * result + showNoneTimeEffect.hashCode()
        result = 31 * result + showTimeTab.hashCode()
        result = 31 * result + showMotionTab.hashCode()
        result = 31 * result + showStickerTab.hashCode()
        result = 31 * result + showGotoCapCutEffect.hashCode()
        result = 31 * result + columnNum
        result = 31 * result + imageShapeRect.hashCode()
        result = 31 * result + clickWithScale.hashCode()
        result = 31 * result + enableSelectBorder.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + offscreenPageLimit
        result = 31 * result + autoDownLoadSize
        result = 31 * result + preDownloadSize
        result = 31 * result + panelHeightRate.hashCode()
        result = 31 * result + itemSpacingHorizon
        result = 31 * result + itemWidth
        result = 31 * result + maxRecycledViews
        result = 31 * result + hideTrickTab.hashCode()
        result = 31 * result + enableAutoApplyFirstEffect.hashCode()
        result = 31 * result + showVideoAnimTab.hashCode()
        result = 31 * result + enableEffectPreloadOnUserSelect.hashCode()
        result = 31 * result + leftPrefetchCount
        result = 31 * result + rightPrefetchCount
        result = 31 * result + isEditorPro.hashCode()
        result = 31 * result + isFromCreateTemplate.hashCode()
        result = 31 * result + enterWay.hashCode()
        result = 31 * result + showEpOptCloseBtn.hashCode()
        result = 31 * result + enableLoadingUnify.hashCode()
        result = 31 * result + tabBgColor
        result = 31 * result + enableFavorite.hashCode()
        result = 31 * result + (searchEntranceConfig?.hashCode() ?: 0)
        return result
    }

    // Lists every field in the equals order; showTimeTab prints the function object, not its
    // result.
    override fun toString(): String {
        return "EditEffectPanelConfig(" +
                "editorProEffectState=$editorProEffectState, " +
                "enableMultiSelect=$enableMultiSelect, " +
                "enableLongPress=$enableLongPress, " +
                "enableShowLoading=$enableShowLoading, " +
                "enableSingleImageEffect=$enableSingleImageEffect, " +
                "tabHeight=$tabHeight, " +
                "showRemoveBtn=$showRemoveBtn, " +
                "showCloseBtn=$showCloseBtn, " +
                "showTip=$showTip, " +
                "forceDisableTip=$forceDisableTip, " +
                "showNoneTimeEffect=$showNoneTimeEffect, " +
                "showTimeTab=$showTimeTab, " +
                "showMotionTab=$showMotionTab, " +
                "showStickerTab=$showStickerTab, " +
                "showGotoCapCutEffect=$showGotoCapCutEffect, " +
                "columnNum=$columnNum, " +
                "imageShapeRect=$imageShapeRect, " +
                "clickWithScale=$clickWithScale, " +
                "enableSelectBorder=$enableSelectBorder, " +
                "borderColor=$borderColor, " +
                "offscreenPageLimit=$offscreenPageLimit, " +
                "autoDownLoadSize=$autoDownLoadSize, " +
                "preDownloadSize=$preDownloadSize, " +
                "panelHeightRate=$panelHeightRate, " +
                "itemSpacingHorizon=$itemSpacingHorizon, " +
                "itemWidth=$itemWidth, " +
                "maxRecycledViews=$maxRecycledViews, " +
                "hideTrickTab=$hideTrickTab, " +
                "enableAutoApplyFirstEffect=$enableAutoApplyFirstEffect, " +
                "showVideoAnimTab=$showVideoAnimTab, " +
                "enableEffectPreloadOnUserSelect=$enableEffectPreloadOnUserSelect, " +
                "leftPrefetchCount=$leftPrefetchCount, " +
                "rightPrefetchCount=$rightPrefetchCount, " +
                "isEditorPro=$isEditorPro, " +
                "isFromCreateTemplate=$isFromCreateTemplate, " +
                "enterWay=$enterWay, " +
                "showEpOptCloseBtn=$showEpOptCloseBtn, " +
                "enableLoadingUnify=$enableLoadingUnify, " +
                "tabBgColor=$tabBgColor, " +
                "enableFavorite=$enableFavorite, " +
                "searchEntranceConfig=$searchEntranceConfig" +
                ")"
    }
}
