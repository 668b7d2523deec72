/*
 * A share-panel entry for live guest connection. Starting its share logs a click event and opens
 * the link-mic dialog through the ILiveOuterService plugin lookup. Binding its icon logs a show
 * event. Dispatch, long-click, preview, label binding and orientation comparison are handed to
 * ShareActions, and most other members return fixed values.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class LiveGuestShareItem : SharePanelItem {
    override fun enable(): Boolean = true
    override fun getAlpha(): Float = -1f
    override fun getDefaultPosition(): Int = 0
    override fun getKey(): String = ""
    /**
     * enable() always returns true, so this always yields 0.
     */
    override fun getLabelRes(): Int = if (enable()) 0 else 1
    override fun getPlatform(): ItemStyle = ItemStyle.NORMAL
    override fun getPriority(): Int = 100
    override fun getSelectedIconRes(): Int = R.raw.icon_two_same_person_fill
    override fun getShareTarget(): ShareChannelType = ShareChannelType.ShareButton
    override fun getSortWeight(): Int = R.string.wnv
    override fun getTitleRes(): Int = R.raw.icon_two_same_person
    override fun isEnabledForShare(): Boolean = false
    override fun isHidden(): Boolean = false
    override fun isRecommended(): Boolean = false
    override fun isSelected(): Boolean = false
    override fun isVisible(): Boolean = true
    /**
     * This is the "live_multi_guest_entry" identifier, while getKey() returns an empty string.
     */
    override fun key(): String = "live_multi_guest_entry"
    override fun label(): String = ""
    override fun onClean() = Unit
    override fun onReset() = Unit
    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage) = Unit

    /**
     * Hands this item and the package to ShareActions, which decides how the share is carried out.
     */
    override fun onShareDispatch(context: Context, sharePackage: BaseSharePackage) {
        ShareActions.dispatchShare(context, sharePackage, this)
    }

    override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
        val params = HashMap<String, String>().apply {
            put("request_page", "room_share_icon")
        }
        // The click event is tracked before the dialog lookup, so it is logged even when the
        // dialog cannot open.
        EventReporter.track("livesdk_guest_connection_icon_click", params)
        // The safe calls mean nothing opens and nothing is thrown when the plugin or its guest
        // connection service is absent.
        pluggableSpi(ILiveOuterService::class.java)?.guestConnectionService()?.showLinkMicDialog(context)
    }

    override fun bindIcon(imageView: ImageView, view: View, position: Int) {
        val params = HashMap<String, String>().apply {
            put("request_page", "room_share_icon")
        }
        // This fires on every bindIcon call, so the show event repeats each time the panel binds
        // this item.
        EventReporter.track("livesdk_guest_connection_icon_show", params)
    }
    override fun bindLabel(view: TextView) = ShareActions.bindLabel(this, view)

    /**
     * A plain click does nothing here; the guest flow is started from onShareStart.
     */
    override fun onItemClick(view: View, sharePackage: BaseSharePackage) = Unit

    override fun onItemLongClick(view: View, sharePackage: BaseSharePackage) {
        ShareActions.handleShareClick(this, view, sharePackage)
    }

    override fun onItemPreview(view: View, sharePackage: BaseSharePackage) {
        ShareActions.handleSharePreview(this, view, sharePackage)
    }

    override fun compareWith(wn: Orientation): Int = ShareActions.compareOrientation(wn)

}
