/*
 * Routes a tapped direct-message push to a chat screen. routePush checks its cases in a fixed
 * order: missing argument or conversation id, preview disabled, group member request, activity
 * status push, email deeplink, and finally a plain chat open. Each branch returns after acting, so
 * at most one destination opens per call. buildParamsFromPush turns the push argument into
 * EnterChatParams for the branches that open a chat.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatlist.api.model.DMNavArg
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.services.IMainService
import java.util.UUID

class PushChatRouter {

    /**
     * Both openers are read from their holders once, when the router is constructed.
     */
    val chatOpener: (EnterChatParams) -> Boolean = ChatEntryHolder.chatOpener
    val panelOpener: (Activity, ChatSessionParamsB, Int) -> Unit = ChatPanelOpenerHolder.panelOpener

    fun routePush(activity: Activity, arg: DMNavArg?) {
        if (arg == null) return
        val conversationId = arg.conversationId ?: return

        // With message preview disabled, only message-request pushes (label
        // "click_push_im_msg_req") continue; all others are dropped.
        if (arg.messagePreviewEnabled == 0 && arg.pushLabel != "click_push_im_msg_req") return

        // Group member request
        if (arg.isGroupMemberRequest == 1) {
            // Each group member request gets a fresh random id and opens a panel, not a chat page.
            val params = ChatSessionParamsB("${UUID.randomUUID()}")
            params.conversationId = arg.conversationId ?: ""
            params.enterFromForMob = arg.enterFrom ?: ""
            params.enterMethod = arg.enterMethod ?: ""
            panelOpener(activity, params, 16)
            return
        }

        // Activity status push
        if (arg.pushLabel == "click_activity_status") {
            val mainService = ServiceManager.get().getService(IMainService::class.java)
            // When the app is already running, the chat opens directly whatever routerTo says. On
            // a cold start routerTo picks the target, and an unrecognised value opens nothing.
            if (mainService.isAppHot) {
                val params = buildParamsFromPush(activity, arg, 0)
                params.enterFromForMob = "outer_push"
                chatOpener(params)
            } else {
                when (arg.routerTo) {
                    "chat_page" -> {
                        val params = buildParamsFromPush(activity, arg, 0)
                        params.enterFromForMob = "outer_push"
                        params.returnPage = arg.routerFrom
                        params.appLaunchFrom = "out_app_push"
                        chatOpener(params)
                    }
                    "chat_panel" -> {
                        // The panel route acts only from "feed_fyp" and only when a main activity
                        // intent is available. The chat params ride on that intent as an extra,
                        // and the main activity is started.
                        if (arg.routerFrom == "feed_fyp") {
                            val main = mainService.getMainActivityIntent(activity)
                            if (main != null) {
                                val params = buildParamsFromPush(activity, arg, 0)
                                params.enterFromForMob = "outer_push"
                                params.setQuickChat(true)
                                params.appLaunchFrom = "out_app_push"
                                main.putExtra("key_enter_chat_params", params)
                                // The page monitor is notified before IntentLauncher.prepare and
                                // the actual start.
                                RouterPageMonitor.INSTANCE.dispatcher
                                    .dispatchActivityOpReached(activity, main, "Context_startActivity_1")
                                IntentLauncher.prepare(main, activity)
                                ApiCallHooks.startActivity(activity, main, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzLziRcmM8XKgFbiKeSziaXBAAltT3oDuc/T4xtjsc=", null))
                            }
                        }
                    }
                    "inbox" -> {
                        val extras = Bundle()
                        ViewUtils5.putString("enter_from", "outer_push", extras)
                        ViewUtils5.putString("conversation_id", arg.conversationId, extras)
                        IMServiceProvider.getIMService(false).imChatService.startInbox(activity, extras, false, null)
                    }
                }
            }
            return
        }

        // Email deeplinks are handed to NavStartCoroutine on a background scope. routePush returns
        // at once without waiting for it.
        if (arg.enterMethod == "deeplink_email") {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.background),
                null, null,
                NavStartCoroutine(conversationId, this, activity, arg, null),
                3
            )
            return
        }

        // Every other push opens the chat page with an unread count of 0.
        chatOpener(buildParamsFromPush(activity, arg, 0))
    }

    companion object {
        @JvmStatic
        fun buildParamsFromPush(activity: Activity, arg: DMNavArg, unreadCount: Int): EnterChatParams {
            // Example: chatType 0 with label "click_push_im_msg_req" gives 1, and chatType 0 with
            // any other label gives 0. A null or any other chatType gives 3.
            val chatKind = if (arg.chatType != null && arg.chatType == 0) {
                if (arg.pushLabel == "click_push_im_msg_req")
                    1
                else 0
            } else 3

            val params = EnterChatParams(activity, chatKind, arg.conversationId)
            params.enterFromForMob = arg.enterFrom
            params.enterMethodForMob = arg.enterMethod
            params.setKeepEnterFrom(true)
            params.msgIdFromPush = arg.msgIdFromPush

            // Only outer pushes record the click time and whether this is a cold start, meaning
            // the app is not hot.
            if (arg.enterFrom == "outer_push") {
                val coldStart = !ServiceManager.get().getService(IMainService::class.java).isAppHot
                params.clickOutPushParams = ClickOutPushParams(System.currentTimeMillis(), coldStart)
            }

            // Reference info is built only when all four ref fields are non-null, so the fallback
            // values are never used. Otherwise null is set.
            params.setPushReferenceInfo(
                if (arg.refMessageId != null && arg.refMessageContent != null
                    && arg.refMessageSenderUid != null && arg.refMessageType != null
                ) PushReferenceInfo(
                    arg.refMessageId ?: 0L,
                    arg.refMessageType ?: 0,
                    arg.refMessageContent ?: "",
                    arg.refMessageSenderUid ?: 0L
                ) else null
            )

            params.setUnreadCount(unreadCount)
            params.setDefaultOpenPanelType(arg.openPanelType)
            params.setOutPushLabel(arg.pushLabel)
            // The keyboard opens by default only when the flag is exactly 1; null or any other
            // value means false.
            params.setShowKeyBoardByDefault(arg.showKeyboardByDefault != null && arg.showKeyboardByDefault == 1)
            params.setSourceBtmToken(arg.sourceBtmToken)
            return params
        }
    }
}
