package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc
import com.ss.android.ugc.aweme.tako.ccl.model.BotDoc
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import java.util.LinkedHashMap
import kotlin.Unit
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS94S1200000_19
import kotlinx.coroutines.CoroutineScope
import unnamed.MessageActionImpl

class AskQuestionWithVideoSugContinuation(
    private val `$model`: MessageViewModel,
    private val `$originalContent`: String,
    private val `$sessionId`: String,
    private val `$video`: BaseVideo,
    private val `$extraInfo`: ExtraRequestInfo?,
    private val `$itemsId`: Int,
    private val `$multiLanguageInterfereKey`: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("MessageViewModel@9229.askQuestionWithVideoSug${'$'}1${'$'}1")

        val model = `$model`
        val conversationRepository = model.conversationRepository
        conversationRepository?.let { repo ->
            val content = `$originalContent`
            val sessionId = `$sessionId`
            val video = `$video`
            val extraRequestInfo = `$extraInfo`
            val itemsId = `$itemsId`
            val multiLanguageKey = `$multiLanguageInterfereKey`

            VideoGenerationEventReporter.reportFirstRoundSugExposure(1, model.enterParams?.commonParams)
            model.setState(AFwS248S0000000_19.`get$arr$`(847))

            val actionId = BotIdUtils.parse(model.state.activeActionItem?.id)
            val processId = model.state.activeActionItem?.processId ?: ""
            val botItem = model.state.activeBotItem
            val botId = botItem?.bot?.botId ?: 0L
            val botProcessId = botItem?.processId ?: ""
            val botMode = botItem?.bot?.botMode ?: -1

            if (StringUtils.isNotEmpty(botProcessId)) {
                model.scrollLocator.add(botProcessId)
            }

            repo.pageSize = if (VideoGenerationExperiment.isEnabled()) 10000 else 0

            val actionDoc = ActionDoc(actionId, processId)
            val botDoc = BotDoc(botId, botProcessId, botMode)
            repo.isRequesting = true

            val handler = repo.messageOperatorHandler
            val extraInfoMap = LinkedHashMap<String, String>()
            extraRequestInfo?.let {
                it.videoSugMsgId?.let { id -> extraInfoMap["video_sug_msg_id"] = id.toString() }
                it.videoSugQueryMsgId?.let { id -> extraInfoMap["video_sug_query_msg_id"] = id.toString() }
            }
            if (StringUtils.isNotEmpty(multiLanguageKey)) {
                extraInfoMap["multi_language_interfere_key"] = multiLanguageKey
            }

            // Fall back to the action's sub session when the bot has none.
            val subSessionId = if (botDoc.subSessionId.length == 0) actionDoc.subSessionId else botDoc.subSessionId
            val message = Message(
                sender = MessageSender(1, 0L, 0L, true, ""),
                subSessionId = subSessionId,
                actionId = actionDoc.actionId,
                conversationId = repo.entityId,
                replyId = sessionId,
                action = 7,
                itemsId = itemsId
            )
            message.updateContent(AwS94S1200000_19(content, video, extraInfoMap, 2))

            handler.sendRequest(MessageActionImpl(
                actionType = 1,
                message = message,
                conversationRepo = repo,
                actionDoc = actionDoc,
                botDoc = botDoc,
                extraInfo = extraRequestInfo
            ))
        }

        TraceSection.end("MessageViewModel@9229.askQuestionWithVideoSug${'$'}1${'$'}1")
    }
}
