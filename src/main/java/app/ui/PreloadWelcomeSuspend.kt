package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19

suspend fun preloadWelcomeSuspend(
    scene: Long,
    targetId: Int,
    welcomeId: String
) {
    TraceLogger.begin("TakoSubConversationGenerator@d807.preloadWelcomeSubConversation\$1")
    val preConversationModel: TakoConversationManager = ChatSessionManager.createConversation(
        context = AppContextHolder20.getContext(),
        mayBotId = AFwS196S0000000_19.`get$arr$`(598),
        referText = null,
        backTo = null,
        customEntrance = null,
        params = null,
        preloadScene = scene,
        preloadChannel = targetId,
        fromChannel = 0,
        fromScene = 0,
        useIndependentDomain = false,
        enableChatOdyssey = false,
        subConversationId = welcomeId,
        guideMessage = SubConversationEntranceInfo(
            welcomeMessage = null,
            welcomeId = welcomeId,
            experimentKey = null,
            style = 5
        ),
        template = AFwS248S0000000_19.`get$arr$`(883),
        autoProcessFullTemplateLifeCycle = false,
        messageSyncParams = null
    )
    preConversationModel.loadConversationInfoWithDefaults(isPreload = true, isFirstLoadWithGuide = false, preloadList = true)
    TraceLogger.end("TakoSubConversationGenerator@d807.preloadWelcomeSubConversation\$1")
}
