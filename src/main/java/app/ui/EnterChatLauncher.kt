/*
 * Passes a chat room open request unchanged to IIMChatRoomAnalytics.trackChatRoomOpen, with
 * defaults for every argument except analytics, params and entryContext.
 */
package app.ui

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.CoroutineDispatcher

internal object EnterChatLauncher {
    @JvmStatic
    @JvmOverloads
    fun launch(
        analytics: IIMChatRoomAnalytics,
        params: EnterChatParams,
        enterMethod: String = "-1",
        conversationStore: ConversationStore? = ConversationStore.forBizType(ImBizType.TIKTOK_SOCIAL_IM),
        entryContext: ChatEntryContext,
        sessionGroupId: String? = IMContextSession.current.getFromGroupId(),
        reportEnterEvent: Boolean = true,
        videoFromGroupId: String? = IMServiceImpl.getInstance(false).imVideoService.fromGroupId,
        dispatcher: CoroutineDispatcher? = CoroutineDispatchers.io,
        reportStayTime: Boolean = true,
        isAlreadyConversationPage: Boolean = false,
        imUserForProfilePage: IMUser? = null,
        imprIdProvider: (() -> String?)? = { params.imprId }
    ) {
        analytics.trackChatRoomOpen(
            params,
            enterMethod,
            conversationStore,
            entryContext,
            sessionGroupId,
            reportEnterEvent,
            videoFromGroupId,
            dispatcher,
            reportStayTime,
            isAlreadyConversationPage,
            imUserForProfilePage,
            imprIdProvider
        )
    }
}
