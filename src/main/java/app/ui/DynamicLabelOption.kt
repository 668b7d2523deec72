/*
 * Wraps a DynamicLabelOptionHolder as a SharePanelItem. Key, resource ids and sort weight are read
 * from the holder's optionDesc, and attach and click are forwarded to its actionHandler; when the
 * holder or its parts are null the result is "" or -1, or nothing happens. Resource getters
 * consult sheetInfo first and fall back to the holder. Preview, long press, label binding,
 * ordering and cancel are delegated to ShareActions, and the remaining overrides return fixed
 * values.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

class DynamicLabelOption(
    val holder: DynamicLabelOptionHolder?
) : SharePanelItem {
    override fun key(): String {
        return holder?.optionDesc?.key ?: ""
    }

    /**
     * Order of preference is sheetInfo's textResId, then the holder's imageResId, then -1, so a
     * non-comment key with a null holder gives -1.
     */
    override fun getIconRes(): Int {
        return sheetInfo.value?.textResId
            ?: holder?.optionDesc?.imageResId
            ?: -1
    }

    /**
     * Same chain as getIconRes, but it reads sheetInfo's icon first.
     */
    override fun getTitleRes(): Int {
        return sheetInfo.value?.icon
            ?: holder?.optionDesc?.imageResId
            ?: -1
    }

    // 1 when the item is disabled, otherwise 0
    override fun getLabelRes(): Int = if (!enable()) 1 else 0

    override fun bindIcon(view: ImageView?, anchor: View?, index: Int) {
    }

    override fun onAttach() {
        holder?.actionHandler?.onAttach()
    }

    override fun getKey(): String {
        return ""
    }

    override fun label(): String {
        return ""
    }

    override fun isEnabledForShare(): Boolean {
        return false
    }

    override fun onShareDispatch(context: Context?, sharePackage: BaseSharePackage?) {

    }

    override fun getAlpha(): Float {
        return -1f
    }

    override fun onShareStart(context: Context?, sharePackage: BaseSharePackage?) {}
    override fun onReset() {}
    override fun onItemClick(view: View, sharePackage: BaseSharePackage?) {
        holder?.actionHandler?.onClick(view)
    }

    override fun onItemPreview(view: View, sharePackage: BaseSharePackage?) =
        ShareActions.handlePreview(this, view, sharePackage)

    override fun onItemLongClick(view: View, sharePackage: BaseSharePackage?) =
        ShareActions.handleShareClick(this, view, sharePackage)

    override fun isRecommended(): Boolean {
        return false
    }

    /**
     * Always true, so getLabelRes always returns 0 for this item.
     */
    override fun enable(): Boolean {
        return true
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun bindLabel(v: TextView) = ShareActions.bindLabel(this, v)

    override fun getPlatform() = ItemStyle.NORMAL

    override fun compareWith(displayContext: Orientation): Int =
        ShareActions.compareOrder(displayContext)

    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage?) =
        ShareActions.handleShareCancel(context, sharePackage, this)

    override fun getShareTarget(): ShareChannelType = ShareChannelType.LongPress
    override fun isHidden() = false

    override fun getPriority() = 100

    override fun getSortWeight(): Int {
        return holder?.optionDesc?.textResId ?: -1
    }

    override fun getDefaultPosition(): Int = 0

    /**
     * The block matches on key(), so only the key "comment" gets an OptionHolder.get result; any
     * other key, including "" from a null holder, yields null.
     */
    val sheetInfo = LazyFactory.create {
        when (key()) {
            "comment" -> OptionHolder.get("comment")
            else -> null
        }
    }

    override fun isVisible(): Boolean {
        return true
    }
}
