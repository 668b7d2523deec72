/*
 * Reports a chat entry the same way as enterChatV3, but lets the caller supply the story state and
 * user info. A non-null session id is first sent to the resource management service as prepared
 * and then preload-started for the enter-chat scene, and reported to the AI service monitor. The
 * analytics call then receives every argument plus a new PrivacySettingsDelegate, and the whole
 * sequence runs between TraceLogger begin and end calls that use one tag.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementAIServiceMonitor
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService

suspend fun enterChatV3WithStoryInfo(
    enterParams: EnterChatParams,
    enterChatFrom: String?,
    logParams: Map<String, String?>,
    query: ConversationStore2,
    relationTagStore: GroupChatActions,
    getCurUser: EventSender,
    isB2b: Boolean,
    enterMethod: String?,
    hasStory: Boolean,
    isReadAllStory: Boolean,
    userInfo: IMUser?,
    onResult: (Map<String, String>) -> Unit
) {
    TraceLogger.begin("IMChatRoomAnalytics@6d9e.enterChatV3WithStoryInfo\$1")
    // When sessionId is null, the prepare, preload and monitor calls are all skipped, but the
    // analytics report still runs.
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
    // The query argument fills getConversationShortId, while hasStory, isReadAllStory and userInfo
    // pass through unchanged.
    util.reportEnterChat(
        enterParams = enterParams,
        enterChatFrom = enterChatFrom,
        logExtraParams = logParams,
        getConversationShortId = query,
        relationTagStore = relationTagStore,
        getCurUser = getCurUser,
        isB2b = isB2b,
        enterMethod = enterMethod,
        privacySettings = PrivacySettingsDelegate(),
        hasStory = hasStory,
        isReadAllStory = isReadAllStory,
        userInfo = userInfo,
        onResult = onResult
    )
    // This tag must match the begin tag above.
    TraceLogger.end("IMChatRoomAnalytics@6d9e.enterChatV3WithStoryInfo\$1")
}
