package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19

suspend fun processSchemaSuspend(
    str: String
) {
    TraceLogger.begin("TakoServiceImpl@d56d.processSchemaFromInbox\$4\$1")
    val conversationParams: TakoConversationManager = ChatSessionManager.createConversation(
        context = AppContextHolder20.getContext(),
        mayBotId = AFwS196S0000000_19.`get$arr$`(572),
        referText = null,
        backTo = null,
        customEntrance = null,
        params = null,
        preloadScene = 1L,
        preloadChannel = 1,
        fromChannel = 0,
        fromScene = 0,
        useIndependentDomain = false,
        enableChatOdyssey = false,
        subConversationId = str,
        guideMessage = SubConversationEntranceInfo(
            welcomeMessage = null,
            welcomeId = str,
            experimentKey = null,
            style = 4
        ),
        template = AFwS248S0000000_19.`get$arr$`(836),
        autoProcessFullTemplateLifeCycle = false,
        messageSyncParams = null
    )
    conversationParams.loadConversationInfoWithDefaults(isPreload = true, preloadList = true)
    TraceLogger.end("TakoServiceImpl@d56d.processSchemaFromInbox\$4\$1")
}
