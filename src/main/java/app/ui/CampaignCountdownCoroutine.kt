/*
 * Suspends to drive a countdown TextView: one initial delay, then one invalidate per second so the
 * view redraws its current value.
 */
package app.ui

import android.widget.TextView

// Waits out the time beyond 24 hours, then redraws the view once a second.
suspend fun startCountDown(totalTicks: Long, textView: TextView) {
    TraceSection.begin("CampaignHeaderAssem@88f1.startCountDown${'$'}2")
    val ticksUntilEndOfDay = TimeUnitSeconds.toMillis(
        TimeUnitSeconds.plus(
            totalTicks,
            TimeUnitSeconds.negate(TimeUnitConverter.of(24, TimeUnitKind.HOURS))
        )
    )
    DelayHelper.delayMillis(ticksUntilEndOfDay)
    // The loop count is the total converted to whole seconds; for example, 90 seconds gives 90
    // redraws.
    val tickCount = TimeUnitSeconds.toSeconds(totalTicks).toInt()
    for (i in 0 until tickCount) {
        DelayHelper.delayMillis(1000L)
        textView.invalidate()
    }
    TraceSection.end("CampaignHeaderAssem@88f1.startCountDown${'$'}2")
}
