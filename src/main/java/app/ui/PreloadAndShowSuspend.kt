package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import kotlin.coroutines.resume
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun preloadAndShowSuspend(
    preloadScene: Long,
    preloadChannel: Int,
    fromChannel: Int,
    fromScene: Int,
    params: TakoEnterParams,
    dispatcher: CoroutineScope
): Boolean {
    TraceLogger.begin("TakoEnterUtil@4341.checkPreloadAndShow\$1\$success\$1")
    val conversationManager = ChatSessionManager.createConversation(
        context = AppContextHolder20.getContext(),
        mayBotId = AFwS196S0000000_19.`get$arr$`(588),
        referText = null,
        backTo = null,
        customEntrance = null,
        params = null,
        preloadScene = preloadScene,
        preloadChannel = preloadChannel,
        fromChannel = fromChannel,
        fromScene = fromScene,
        useIndependentDomain = params.botInfo.useIndependentDomain,
        enableChatOdyssey = false,
        subConversationId = null,
        guideMessage = null,
        template = AFwS248S0000000_19.`get$arr$`(870),
        autoProcessFullTemplateLifeCycle = false,
        messageSyncParams = null
    )
    // A second load is only tried when the first one fails
    val preloadResult = conversationManager.loadConversationInfoWithDefaults(isPreload = false, isFirstLoadWithGuide = false) ||
        conversationManager.loadConversationInfoWithDefaults(isPreload = false, isFirstLoadWithGuide = false)
    if (!preloadResult) {
        TraceLogger.end("TakoEnterUtil@4341.checkPreloadAndShow\$1\$success\$1")
        return false
    }
    suspendCancellableCoroutine<Unit> { c ->
        val job = dispatcher.launch {
            c.resume(Unit)
        }
        c.invokeOnCancellation { job.cancel() }
    }
    TraceLogger.end("TakoEnterUtil@4341.checkPreloadAndShow\$1\$success\$1")
    return true
}
