/*
 * Reports that a chat was entered. If the enter params carry a session id, it first tells the
 * resource management service that the enter-chat scene is prepared and then that preloading has
 * started, and it reports the id to the AI service monitor. It then forwards everything to
 * IMChatRoomAnalytics.DEFAULT.reportEnterChat with fixed story values, all between a matching
 * TraceLogger begin and end.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementAIServiceMonitor
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService

suspend fun enterChatV3(
    enterParams: EnterChatParams,
    enterChatFrom: String?,
    logParams: Map<String, String?>,
    getConversationShortId: ConversationStore2,
    relationTagStore: GroupChatActions,
    getCurUser: EventSender,
    isB2b: Boolean,
    enterMethod: String?,
    onResult: (Map<String, String>) -> Unit
) {
    // The same tag is passed to end below, so the two strings must change together.
    TraceLogger.begin("IMChatRoomAnalytics@6d9e.enterChatV3\$2")
    // Inside run, this is the session id, so a null sessionId skips all three service calls, and
    // any service lookup that returns null skips only its own call.
    enterParams.sessionId?.run {
        pluggableSpiForReal(IDMResourceManagementService::class.java) ?.onPrepared(
            PredictScene.PREDICT_ENTER_CHAT,
            this
        )
        pluggableSpiForReal(IDMResourceManagementService::class.java) ?.onPreloadStart(
            PredictScene.PREDICT_ENTER_CHAT,
            this
        )
        pluggableSpiForReal(IDMResourceManagementAIServiceMonitor::class.java) ?.report(this)
    }
    
    val util = IMChatRoomAnalytics.DEFAULT
    // The story flags are fixed here as hasStory true, isReadAllStory false and no user info;
    // callers that know these use enterChatV3WithStoryInfo.
    util.reportEnterChat(
        enterParams = enterParams,
        enterChatFrom = enterChatFrom,
        logExtraParams = logParams,
        getConversationShortId = getConversationShortId,
        relationTagStore = relationTagStore,
        getCurUser = getCurUser,
        isB2b = isB2b,
        enterMethod = enterMethod,
        privacySettings = PrivacySettingsDelegate(),
        hasStory = true,
        isReadAllStory = false,
        userInfo = null,
        onResult = onResult
    )
    TraceLogger.end("IMChatRoomAnalytics@6d9e.enterChatV3\$2")
}
