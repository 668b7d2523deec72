/*
 * Sets the view model's state from an object built with the question text, the model itself and a
 * fixed integer, all inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import kotlin.jvm.internal.AwS127S1100000_19

internal suspend fun DoBeforeAskQuestionAnimCoroutine(
    model: MessageViewModel,
    question: String
) {
    TraceSection.begin("MessageViewModel@9229.doBeforeAskQuestionAnim\$1")
    var viewModel = model
    var questionText = question
    viewModel.setState(AwS127S1100000_19(questionText, viewModel, 15))
    TraceSection.end("MessageViewModel@9229.doBeforeAskQuestionAnim\$1")
}
