/*
 * Share-sheet callback bound to one QrCodeShareInfo, with all hooks empty except two. Clicking a
 * panel item while sharing a group sends a contact analytics event, and preparing a share posts an
 * event on EventBus2 when the extras mark a feed collection view holder.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class GroupChatShareHandler(
    val shareInfo: QrCodeShareInfo
) : BottomSheetCallback2 {

    override suspend fun onShareSuspend(
        context: Context,
        sharePackage: BaseSharePackage,
        panelItem: PanelItem
    ) {
    }

    override fun onShareCompleted(context: Context, sharePackage: BaseSharePackage) {
    }

    override fun onShareResult(
        context: Context,
        sharePackage: BaseSharePackage,
        result: List<IMContact>
    ) {
    }

    override fun onShareMenuShown(
        context: View,
        shareInfo: ProductListState2,
        index: SharePanelInfo2
    ) {
    }

    override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
    }

    override fun onShareEnd(context: Context, sharePackage: BaseSharePackage) {
    }

    override fun onShareItemSelected(context: Context, sharePackage: BaseSharePackage, item: SharePanelItem) {
    }

    override fun onShareItemClick(
        panelItem: PanelItem,
        selected: Boolean,
        sharePackage: BaseSharePackage?,
        context: Context
    ) {
        // Only packages whose itemType is exactly group are reported; a null package or any other
        // type sends nothing. The event carries the item key, two fixed resource strings and the
        // current user id.
        if (sharePackage?.itemType == "group") {
            IMGroupChatDetailAnalytics.sendContactEvent(
                panelItem.key(),
                null,
                ResourceHelper4.getStringRes(R.string.qx1),
                ResourceHelper4.getStringRes(R.string.sa3),
                null, ServiceLocator15.instance
                    .getCurrentUid()
            )
        }
    }

    override fun onSharePrepare(
        context: Context,
        sharePackage: BaseSharePackage
    ) {
        shareInfo.extras?.let {
            // Posts only when is_feed_collection_vh is true in the extras; an absent key defaults
            // to false and nothing is posted.
            if (it.getBoolean("is_feed_collection_vh", false)) {
                EventBus2.post(EventParams11(
                    isPullUp = false,
                    rebindVH = false, 6
                ))
            }
        }
    }

}
