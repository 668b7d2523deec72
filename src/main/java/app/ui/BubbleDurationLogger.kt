/*
 * Logs how long a bubble component was shown as a "bubble_duration" event, with the tag defaulting
 * to "draw_ad" and refer to "bubble". The duration in milliseconds is passed as a lambda.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel

class BubbleDurationLogger(vararg args: Any?) : AbsLogicHolder(*args) {

    override val internalLogics: Array<InternalLogic<*>> = arrayOf()

    fun logDuration(model: AnoleComponentModel, durationMs: Long) {
        logAd(
            BubbleEventFactory.createEvent(
                model.tag ?: "draw_ad",
                "bubble_duration",
                model.refer ?: "bubble",
                BubbleEventFactory.combine(BubbleEventParams.duration),
            ),
        ) { durationMs }
    }

}
