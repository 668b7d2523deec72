/*
 * Posts that a questionnaire was shown, sending its id and the conversation id from the context
 * signal state. Missing values become 0 and an empty string, and the post runs inside a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoQuestionnaireAssem

// Coroutine body launched when a questionnaire card is shown.
class QuestionnaireShowContinuation(private val assem: TakoQuestionnaireAssem) {

    suspend fun invokeSuspend() {
        TraceSection.begin("TakoQuestionnaireAssem@b499.onQuestionnaireShow\$1")
        val questionnaireId = assem.questionnaire?.id ?: 0
        val conversationId = assem.contextAbility?.signalState?.value?.conversationId ?: ""
        HistoryFetcher.postQuestionnaireShow(questionnaireId, conversationId)
        TraceSection.end("TakoQuestionnaireAssem@b499.onQuestionnaireShow\$1")
    }
}
