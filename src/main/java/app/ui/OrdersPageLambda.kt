/*
 * Supplies the three-argument composable body that renders one survey question through
 * OrdersController.renderQuestion. It reads the current values of four shared mutable holders and
 * builds remembered setter lambdas for time, text and flag. It also builds a submit lambda that
 * resets time and text and advances the count. Every invocation also sets the controller's
 * lastSubmission flag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.survey.Question
import kotlin.jvm.internal.Lambda

/**
 * The holders are shared with the caller, so writes made by the setters and by submit are seen
 * wherever those holders are read.
 */
class OrdersPageLambda(
    val host: OrdersController,
    val key: String,
    val position: Int,
    val question: Question,
    val timeMs: MutableValueHolder<Long>,
    val text: MutableValueHolder<String>,
    val flag: MutableValueHolder<Boolean>,
    val count: MutableValueHolder<Int>,
) : Lambda<Unit>(3), Function3<Any?, ComposeContext, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: ComposeContext, changed: Int) {
        val controller = host
        // This is set on every invocation, before any rendering and regardless of the changed
        // flags.
        controller.lastSubmission = true
        val questionKey = key
        val questionPosition = position
        val currentQuestion = question
        val currentCount = OrdersController.countOf(count)
        val time = timeMs.value
        val textValue = text.value
        val flagValue = flag.value
        composer.startReplaceGroup(5004770)
        // Each setter is keyed on the holder object, not on its value. New input therefore reuses
        // the same setter, and only a different holder rebuilds it.
        val timeChanged = composer.changed(timeMs)
        var timeSetter = composer.rememberedValue()
        if (timeChanged || timeSetter === ComposeContext.Empty) {
            timeSetter = { value: Long -> timeMs.value = value }
            composer.updateRememberedValue(timeSetter)
        }
        val onTimeChange = timeSetter as (Long) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val textChanged = composer.changed(text)
        var textSetter = composer.rememberedValue()
        if (textChanged || textSetter === ComposeContext.Empty) {
            textSetter = { value: String -> text.value = value }
            composer.updateRememberedValue(textSetter)
        }
        val onTextChange = textSetter as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val flagChanged = composer.changed(flag)
        var flagSetter = composer.rememberedValue()
        if (flagChanged || flagSetter === ComposeContext.Empty) {
            flagSetter = { value: Boolean -> flag.value = value }
            composer.updateRememberedValue(flagSetter)
        }
        val onFlagChange = flagSetter as (Boolean) -> Unit
        composer.endReplaceGroup()
        // For example, with count at 2, submit sets timeMs to 0, text to an empty string and count
        // to 3. The flag holder is left as is.
        composer.startReplaceGroup(-1746271574)
        // All three keys are checked; `or` does not short-circuit.
        val submitChanged = composer.changed(timeMs) or composer.changed(text) or composer.changed(count)
        var submitValue = composer.rememberedValue()
        if (submitChanged || submitValue === ComposeContext.Empty) {
            submitValue = {
                timeMs.value = 0L
                text.value = ""
                count.value = count.value + 1
            }
            composer.updateRememberedValue(submitValue)
        }
        val onSubmit = submitValue as () -> Unit
        composer.endReplaceGroup()
        controller.renderQuestion(
            questionKey,
            questionPosition,
            currentQuestion,
            currentCount,
            time,
            textValue,
            flagValue,
            onTimeChange,
            onTextChange,
            onFlagChange,
            onSubmit,
            composer,
            0,
            0,
        )
    }
}
