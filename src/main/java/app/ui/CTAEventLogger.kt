/*
 * Logs CTA button events for one aweme through the inherited ad logging.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS27S0001000_16

class CTAEventLogger(val aweme: Aweme?) : AbsLogicHolder(aweme) {
    private val logics = arrayOf<Logic<*>>()

    /**
     * Each stage log sends a button-show event, then a stage event.
     */
    fun logCtaStage(stage: Int) {
        logAd(CTAButtonEvents.BUTTON_SHOW)
        logAd(CTAButtonEvents.BUTTON_STAGE, AwS27S0001000_16(stage, 19))
    }

    override fun getInternalLogics(): Array<Logic<*>> {
        return logics
    }
}
