/*
 * Looks up the `enterFrom` value from the assem's current signal state and posts the questionnaire
 * choice with it, bracketed by trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoQuestionnaireAssem

suspend fun submitQuestionnaire(type: Int, assem: TakoQuestionnaireAssem, optionIndex: Int, optionId: String, optionName: String) {
    TraceLogger.begin("TakoQuestionnaireAssem@b499.postSubmitQuestionnaire\$1")

    val contextAbility = assem.getContextAbility()
    val signalState = contextAbility?.getSignalState()
    val currentState = signalState?.getCurrentState()
    // Any null link in the context, signal or state chain leaves `enterFrom` as an empty string,
    // so the submit still goes out.
    val enterFrom = currentState?.enterFrom ?: ""

    TakoRepository.postQuestionnaireSubmit(type, enterFrom, optionIndex, optionId, optionName)

    TraceLogger.end("TakoQuestionnaireAssem@b499.postSubmitQuestionnaire\$1")
}
