/*
 * Wraps an OptionHolder as a SharePanelItem. Key, label, resource ids and sort weight are read
 * from its optionDesc, and attach and click are forwarded to its actionHandler; null parts give
 * "", -1 or no action. Resource getters try sheetInfo before the holder. compareWith asks the
 * actionHandler for a tint attribute and picks one by orientation only when that is null. Preview,
 * long press, label binding and cancel go through ShareActions.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class DynamicOption(val holder: OptionHolder?) : SharePanelItem {
    override fun key(): String {
        return holder?.optionDesc?.key ?: ""
    }

    /**
     * Prefers sheetInfo's textResId, then the holder's imageResId, and returns -1 when neither is
     * available.
     */
    override fun getIconRes(): Int {
        return sheetInfo.value?.textResId
            ?: holder?.optionDesc?.imageResId
            ?: -1
    }

    override fun getTitleRes(): Int {
        return sheetInfo.value?.icon
            ?: holder?.optionDesc?.imageResId
            ?: -1
    }

    // 1 when the item is disabled, otherwise 0
    override fun getLabelRes(): Int = if (!enable()) 1 else 0

    override fun onAttach() {
        holder?.actionHandler?.onAttach()
    }

    override fun getKey(): String {
        return ""
    }

    /**
     * Returns an empty string whenever the holder, its optionDesc or the label in that chain is
     * null.
     */
    override fun label(): String {
        return holder?.optionDesc?.label ?: ""
    }

    override fun getAlpha(): Float {
        return -1f
    }

    override fun onShareStart(context: Context?, sharePackage: BaseSharePackage?) {}

    override fun bindIcon(view: ImageView?, anchor: View?, index: Int) {
    }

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

    override fun enable(): Boolean {
        return true
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun bindLabel(v: TextView) = ShareActions.bindLabel(this, v)

    override fun getPlatform() = ItemStyle.NORMAL

    /**
     * The elvis covers the whole if expression, so a non-null getTintAttr() wins. Otherwise
     * VERTICAL picks R.attr.rd and every other orientation picks R.attr.re, which also happens
     * when the holder is null.
     */
    override fun compareWith(displayContext: Orientation): Int {
        return holder?.actionHandler?.getTintAttr() ?: if (displayContext == Orientation.VERTICAL) {
            R.attr.rd
        } else {
            R.attr.re
        }
    }

    override fun isEnabledForShare() = false
    override fun onShareDispatch(context: Context?, sharePackage: BaseSharePackage?) {

    }

    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage?) =
        ShareActions.handleShareCancel(context, sharePackage, this)

    override fun getShareTarget(): ShareChannelType = ShareChannelType.LongPress
    override fun isHidden() = false

    override fun getPriority() = 100

    /**
     * The ordering weight is the holder's text resource id, or -1 when there is none.
     */
    override fun getSortWeight(): Int {
        return holder?.optionDesc?.textResId ?: -1
    }

    override fun getDefaultPosition(): Int = 0

    /**
     * Only the key "comment" resolves to OptionHolder.get("comment"); other keys leave the value
     * null, so the resource getters fall back to the holder.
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
