/*
 * Listens to share lifecycle events for the IM send-to flow. When sending starts, it records the
 * action, marks the package as started and opens ChatSendLauncher for the selected users or
 * conversations. At the prepared and success points, it posts a SendResultEvent through EventBus.
 * Both result paths cast the package to SharePackage, and then to NowPostIncentiveSharePackage, so
 * any other package type throws ClassCastException.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.sendto.SendResultEvent
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.NowPostIncentiveSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class ChatShareHandler(val activity: Activity) : ShareEventListener2 {

    override fun onParamsChanged(params: HashMap<String, String>) {
    }

    override fun onParamsPrepared(params: HashMap<String, String>) {
    }

    override fun onParamsUpdated(params: HashMap<String, String>) {
    }

    override fun onDialogDismissed(params: Dialog) {
    }

    override fun onDialogShown(params: Dialog) {
    }

    override fun onShareCanceled(params: BaseSharePackage) {
    }

    /**
     * Reports result code 0 at the prepared stage. onShareSuccess reports 1 for the same package.
     */
    override fun onSharePrepared(params: BaseSharePackage) {
        params as SharePackage
        reportSendResult(0, params)
    }

    override fun onPanelClosed() {
        ChatShareTracker.trackAction("cancel")
    }

    override fun onPanelOpened() {
    }

    override fun onShareFailed(params: BaseSharePackage, str: String?) {
    }

    /**
     * The action is "chat_merge" unless incentive_share_action equals "tiktok_friends_more", in
     * which case it is "chat_more".
     */
    override fun onShareStart(params: BaseSharePackage) {
        var action = "chat_merge"
        val incentiveAction = params.extras.getString("incentive_share_action")

        if (incentiveAction != null) {
            if (incentiveAction == "tiktok_friends_more") {
                action = "chat_more"
            }
        }
        // Setting this flag before tracking stops ChatShareChannel.onPanelCanceled from also
        // reporting "cancel" for this package.
        params.extras.putBoolean("is_im_send_started", true)
        ChatShareTracker.trackAction(action)

        val userIds = params.extras.getStringArray("shared_users_id_list")
        val conversationId = params.extras.getStringArray("shared_conversation_id_list")
        // Limits the launcher height when there is more than one recipient in total. For example,
        // one user plus one conversation gives 2, which is greater than 1, so the flag is true.
        val isVisible = (userIds?.size ?: 0) + (conversationId?.size ?: 0) > 1
        // Conversation ids are passed only when there are no user ids, so user ids take
        // precedence.
        val conversationIdList =
            if (userIds.isNullOrEmpty()) conversationId?.joinToString() else null
        ChatSendLauncher.launch(
            name = null,
            activity = activity,
            userIdsStr = userIds?.joinToString(),
            conversationIds = conversationIdList,
            isLimitHeight = isVisible
        )
    }

    override fun onShareSuccess(params: BaseSharePackage) {
        params as SharePackage
        reportSendResult(1, params)
    }

    companion object {
        /**
         * Builds a SendResultEvent from the incentive share model's message scene (0 if absent)
         * and the recipient ids. It wraps the event in a TrackedEvent stamped with the server time
         * and posts it on EventBus.
         */
        fun reportSendResult(
            resultCode: Int,
            sharePackage: SharePackage
        ) {
            val shareModel = (sharePackage as NowPostIncentiveSharePackage).incentiveShareParams.shareModel
            val messageScene = shareModel.inAppShareInfo?.messageScene ?: 0
            val userIds = sharePackage.extras.getStringArray("shared_users_id_list")
            val channelIds = sharePackage.extras.getStringArray("shared_conversation_id_list")
            // Prefers user ids, then conversation ids, then an empty string. joinToString uses ",
            // ", so ["a", "b"] becomes "a, b".
            val profileUserIds = userIds?.joinToString()
                ?: channelIds?.joinToString()
                ?: ""
            val serverTimeMills = NetworkUtils.getServerTimeMills()

            EventBus.displayRemoteView(
                TrackedEvent(
                    serverTimeMills,
                    WebJsBridgeHandler().fromMap(SendResultEvent(messageScene, resultCode, profileUserIds).toMap()),
                    "SendResultEvent"
                )
            )
        }
    }
}
