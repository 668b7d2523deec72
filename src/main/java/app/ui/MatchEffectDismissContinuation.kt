/*
 * Suspends for the configured finish delay between trace begin and end markers, then recycles the
 * manager's spark view and drops the reference.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIcyClashLynxDelayFinishDuration

internal suspend fun LiveMatchEffectComponent.dismissAfterDelay() {
    TraceLogger.begin("LiveMatchEffectComponent@580d.dismiss\$1")
    DelayHelper2.delay(LiveMatchIcyClashLynxDelayFinishDuration.value())
    Logger26.debug("LiveMatchEffectComponent", "sparkView destroyWithBack")
    this.sparkViewManager?.apply {
        sparkView?.apply {
            recycle(true)
        }
        // Nulled after recycling so this field never holds the recycled view.
        sparkView = null
    }
    TraceLogger.end("LiveMatchEffectComponent@580d.dismiss\$1")
}
