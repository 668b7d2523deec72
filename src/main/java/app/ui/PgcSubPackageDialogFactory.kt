/*
 * Builds a PGC package page dialog from a package detail and returns it. It copies tracking fields
 * into the caller's params map, fills isInLiveRoom when unset, and resolves the page type and
 * complaint reason. The params map is the same object stored as the dialog's extraParams, so the
 * writes land in both.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object PgcSubPackageDialogFactory {
    fun createDialog(
        detail: PackageDetail = PackageDetail(),
        params: MutableMap<String, Any?>? = LinkedHashMap(),
        complaintReason: ComplaintReason? = null
    ): SubPackagePageDialog {
        val dialog = SubPackagePageDialog()
        dialog.packageDetail = detail
        dialog.openTime = System.currentTimeMillis()
        dialog.extraParams = params
        if (params != null) {
            params.put("show_entrance", detail.showEntrance)
            val groupId = detail.groupId
            if (groupId != null) {
                params.put("group_id", groupId)
            }
            // A room_id the caller already put in params is kept.
            if (!params.containsKey("room_id")) {
                params.put("room_id", detail.roomId)
            }
            // An empty subscribe state is recorded as the not-subscribed state value.
            params.put("subscribe_state", if (detail.subscribeState.length == 0) SubscribeState.NOT_SUBSCRIBE.state else detail.subscribeState)
        }
        detail.fromSubEnter == "h5"
        dialog.fromHomepageEntry = detail.fromSubEnter == "homepage-entry"
        detail.fromSubEnter == "homepage"
        // Only an unset isInLiveRoom is filled. An empty roomId asks the data channel for a
        // current room. Any other id except "0" counts as in a live room.
        if (detail.isInLiveRoom == null) {
            detail.isInLiveRoom = if (detail.roomId == "") {
                val global = DataChannelGlobal
                DataChannelUtils.currentRoom() != null
            } else detail.roomId != "0"
        }
        dialog.pageType = SubscriptionSceneUtils.resolvePageType(detail.pageType)
        // An explicit complaint reason wins over the one resolved from the PGC cache.
        dialog.pageStatus.reason = complaintReason ?: PgcSubscriptionCache.resolveSpecialScene(detail.secUid, detail.packageId, true)
        dialog.onDismiss = null
        dialog.loadTimeoutMs = detail.getLinkId()
        return dialog
    }
}
