/*
 * Handles a retry tap on an answer card by resending the card's original user message. It reads
 * that message on a background dispatcher, then splits into two paths. If there is no message
 * ability or the bot is offline, it shows a bot toast. Otherwise it inserts a copy of the message
 * marked as retried and resends it through the message ability, with event parameters and an extra
 * info map taken from the message's ext fields. Text-only messages go through requestMessageList
 * and all others through sendMixMessage, and a hint click is reported on every path past the null
 * check.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.chatreply.TakoAnswerChatReplyAssem
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import java.util.UUID

suspend fun TakoAnswerChatReplyAssem.onRetryClick() {
    // The lookup runs on the background dispatcher; if the card has no original message, the
    // function returns before any toast, resend or report.
    val message = CoroutineSwitcher.withDispatcher(SharedDispatchers.background) {
        cellItem?.message?.originalMessage
    } ?: return
    val messageAbility = answerLazy.value
    // A null ability and an offline bot take the same toast path, so no message is inserted or
    // resent in either case.
    if (messageAbility == null || !messageAbility.isBotOnline()) {
        // If no activity is found for this component, no toast is shown, but the report at the end
        // still runs.
        FragmentUtils.findActivity(this)?.let {
            // Each bot info field falls back to 0, 0 or an empty name when there is no context
            // ability or current signal state.
            BotToast.showBotToast(
                activity = it,
                anchorView = contentView,
                commonParams = AbilityLookup.find(AbilityLookup.scopeOf(this), ITakoContextAbility::class.java, null)
                    ?.getCommonParams() ?: emptyMap(),
                aiBotInfo = AIBotInfo(
                    botId = AbilityLookup.find(AbilityLookup.scopeOf(this), ITakoContextAbility::class.java, null)
                        ?.getSignalState()?.current()?.botId ?: 0L,
                    botType = AbilityLookup.find(AbilityLookup.scopeOf(this), ITakoContextAbility::class.java, null)
                        ?.getSignalState()?.current()?.botType ?: 0,
                    botName = AbilityLookup.find(AbilityLookup.scopeOf(this), ITakoContextAbility::class.java, null)
                        ?.getSignalState()?.current()?.botName ?: ""
                )
            )
        }
    } else {
        // The copy marked retried = 1 is taken from cellItem again and inserted into the view
        // model before any request is made.
        messageViewModelLazy.value.insertMessage(
            cellItem?.message?.originalMessage?.copy()?.apply {
                retried = 1
            }
        )
        val paramMap = ParamMap<String, String>()
        paramMap.put("is_resend", "0")
        paramMap.put("is_edit", "0")
        paramMap.put("interaction_type", "manual_input")
        paramMap.put("mode_source", message.ext.modeSource)
        // Session id and source are added only when the experiment is on and a current session
        // exists.
        if (TakoMultiConversationExperiment.isMultiConversationEnabled()) {
            getSessionContextAbility()?.getSessionHolder()?.current()?.apply {
                paramMap.put("tako_session_id", sessionId)
                paramMap.put("session_source", sessionSource)
            }
        }
        // The map stays empty when input skill mode is off; when it is on, keys under let are
        // skipped for null values, while style name, template id, tab id and template tab are put
        // even when null.
        val aigcExtraInfo = linkedMapOf<String, Any?>().apply {
            if (InputSkillModeConfig.isEnabled()) {
                message.ext.aigcStandardRatio?.let { put("aigc_std_ratio", it) }
                put("image_style_name", message.ext.imageStyleName)
                message.ext.inputSkillMode?.let { put("input_skill_mode", it) }
                put("image_template_id", message.ext.imageTemplateId)
                put("image_tab_id", message.ext.imageTabId)
                put("image_template_tab", message.ext.imageTemplateTab)
                message.ext.activeTemplateType?.let { put("aigc_type", it) }
            }
        }
        val mixFeed = message.getMixFeed()
        // An empty (non-null) image list means a text-only message; a text-only retry needs text.
        if (mixFeed?.images?.isEmpty() == true) {
            val text = mixFeed?.text ?: ""
            // When a text-only message has empty text, nothing is sent, but the report below still
            // runs.
            if (text.isNotEmpty()) {
                paramMap.put("message_type", "text")
                messageAbility.requestMessageList(
                    text,
                    true,
                    EnterSource.CUSTOM,
                    AbilityLookup.find(AbilityLookup.scopeOf(this), ITakoContextAbility::class.java, null)
                        ?.getCommonParams(),
                    paramMap,
                    hashMapOf(
                        "mode_source" to message.ext.modeSource,
                        "image_template_id" to message.ext.imageTemplateId
                    ),
                    null,
                    null,
                    "",
                    message.ext.activeActionBar,
                    message.ext.activeTemplateType,
                    message.ext.activeAiImageSubBar,
                    -1,
                    ExtraRequestInfo(null, null, null, aigcExtraInfo, null, null, false),
                    null,
                    UUID.randomUUID().toString(),
                    null,
                    null
                )
            }
        } else {
            paramMap.put("message_type", "text_image")
            messageAbility.sendMixMessage(
                input = mixFeed?.text ?: "",
                uriList = mixFeed?.images ?: emptyList(),
                isFromRetry = true,
                dataSource = EnterSource.CUSTOM,
                activeActionBar = message.ext.activeActionBar,
                activeTemplateType = message.ext.activeTemplateType,
                activeAiImageSubBar = message.ext.activeAiImageSubBar,
                commonParams = AbilityLookup.find(AbilityLookup.scopeOf(this), ITakoContextAbility::class.java, null)
                    ?.getCommonParams(),
                eventExtraParams = paramMap,
                extraRequestInfo = ExtraRequestInfo(null, null, null, aigcExtraInfo, null, null, false),
                transExtra = hashMapOf<String, Any?>(
                    "mode_source" to message.ext.modeSource,
                    "image_template_id" to message.ext.imageTemplateId
                )
            )
        }
    }
    // This also runs after the toast path, and it reads the message uuid from cellItem again
    // rather than from message.
    TikbotMobReporter.reportHintClick(
        getReportContextAbility()?.getSignalState()?.current()?.conversationId,
        getReportContextAbility()?.getSignalState()?.current()?.enterFrom,
        getReportContextAbility()?.getSignalState()?.current()?.enterMethod,
        cellItem?.message?.originalMessage?.uuid,
        "video_generation",
        "try again"
    )
}
