/*
 * Sends a user question to the conversation repository as a message action. The action and bot are
 * taken from the arguments when their ids are positive, and otherwise from the view model's
 * current state. From them it builds action and bot docs, and it adds reference and edit info only
 * when those were given. It then makes the message and its mix feed, and puts the multi-language
 * key and project type into the extra params. When the view model has no conversation repository,
 * only the trace span runs.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveActionItem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc
import com.ss.android.ugc.aweme.tako.ccl.model.BotDoc
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoEditInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoReferenceInfo
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import unnamed.MessageActionImpl

suspend fun innerAskQuestionSuspend(
    model: MessageViewModel,
    activeAction: TakoActiveActionItem?,
    activeBot: TakoActiveBotItem?,
    text: String?,
    content: String?,
    selected: Boolean,
    extraParams: MutableMap<String, String>,
    multiLanguageKey: String?,
    height: Int,
    width: Int?,
    projectType: Int,
    sceneType: Int,
    extraRequestInfo: ExtraRequestInfo?,
    referenceAskInfo: TakoReferenceAskInfo?,
    editAskInfo: TakoEditAskInfo?
) {
    TraceLogger.begin("MessageViewModel@9229.innerAskQuestion\$3\$1")

    val repo = model.conversationRepository
    if (repo != null) {
        EventReporter10.reportInterruptFirstRoundSug(1, model.enterParams?.commonParams)
        model.setState { this }

        // An action or bot passed in explicitly wins over the one active in the current state.
        val useActionParam = (activeAction?.id ?: 0L) > 0L
        // For example, an activeAction with id 5 gives actionId 5 and its processId, or "" if that
        // is null; a null activeAction or id 0 falls back to the state's active action, and to 0
        // and "" if that is null too.
        val actionId = if (useActionParam) {
            activeAction?.id ?: 0L
        } else {
            (model.state as MessageRepoState2).activeActionItem?.id ?: 0L
        }
        val actionProcessId = if (useActionParam) {
            activeAction?.processId ?: ""
        } else {
            (model.state as MessageRepoState2).activeActionItem?.processId ?: ""
        }

        // The bot follows the same rule: a positive botId in activeBot wins, else the state's
        // active bot. After that, botId, processId and botMode may all still be null.
        val useBotParam = (activeBot?.bot?.botId ?: 0L) > 0L
        // The state must be a MessageRepoState2 here, or the cast throws ClassCastException.
        val activeBotItem = (model.state as MessageRepoState2).activeBotItem
        val botItem = if (useBotParam) activeBot else activeBotItem

        val botId = botItem?.bot?.botId
        val botProcessId = botItem?.processId
        val botMode = botItem?.bot?.botMode

        // Only non-empty bot process ids are added to the view model's processIds.
        if (!botProcessId.isNullOrEmpty()) {
            model.processIds.add(botProcessId)
        }

        // pageSize is 10000 when the experiment returns true, and 0 when it returns false or null.
        repo.pageSize =
            if (VideoGenerationExperiment.isEnabled() == true) 10000 else 0

        val actionDoc = ActionDoc(actionId, actionProcessId)
        // Missing bot values default to 0, an empty process id and mode -1.
        val botDoc = BotDoc(botId ?: 0L, botProcessId ?: "", botMode ?: -1)

        val refInfo = if (referenceAskInfo != null) TakoReferenceInfo(referenceAskInfo.messageId, referenceAskInfo.text) else null
        val editInfo = if (editAskInfo != null) TakoEditInfo(editAskInfo.queryMsgId, editAskInfo.answerMsgId) else null

        repo.hasPendingChanges = true

        // The bot's sub session is used unless it is empty, then the action's.
        val subSessionId = if (botDoc.subSessionId.isEmpty()) actionDoc.subSessionId else botDoc.subSessionId
        // botId comes from the repository, not from the chosen bot item, and contentType is fixed
        // at 1.
        val message = Message(
            subSessionId = subSessionId,
            actionId = actionDoc.actionId,
            botId = repo.botId,
            content = content,
            contentType = 1,
            referenceInfo = refInfo,
            editInfo = editInfo,
            sceneType = sceneType
        )
        val mixFeedExtra = LinkedHashMap<String, String>()
        if (!multiLanguageKey.isNullOrEmpty()) {
            mixFeedExtra["multi_language_interfere_key"] = multiLanguageKey
        }
        message.mixFeed = TakoMixFeed(text = text, extra = mixFeedExtra)
        // extraParams belongs to the caller and is changed in place, so these entries stay in that
        // map after the call.
        if (!multiLanguageKey.isNullOrEmpty()) {
            extraParams["multi_language_interfere_key"] = multiLanguageKey
        }
        // projectType 0 adds no entry, while for example 3 adds "3".
        if (projectType != 0) {
            extraParams["active_ai_image_sub_bar"] = projectType.toString()
        }

        repo.repository.handle(
            MessageActionImpl(
                type = 1,
                message = message,
                conversationRepository = repo,
                actionDoc = actionDoc,
                botDoc = botDoc,
                extraRequestInfo = extraRequestInfo,
                extraParams = extraParams,
                selected = selected,
                height = height,
                width = width
            )
        )
    }

    // The span ends whether or not a repository was present.
    TraceLogger.end("MessageViewModel@9229.innerAskQuestion\$3\$1")
}
