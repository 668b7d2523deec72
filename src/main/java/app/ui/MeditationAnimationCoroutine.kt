/*
 * Plays a breathing animation by walking integer phase values from the current phase up to a
 * shared end index. Each value is mapped to a BreathingPhase and published through setState.
 * Between phases the code waits and then hides the phase. When the breathing-done phase is
 * reached, a helper reads stored cadence data and may send a sleep-hour streak action through a
 * pluggable service.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.viewmodel.STMMeditationViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import kotlinx.coroutines.delay

/**
 * Steps through the breathing phases from the current one up to the end index,
 * pausing between phases and repeating the loop section while repeats remain.
 */
internal suspend fun STMMeditationViewModel.meditationAnimation() {
    TraceSection.begin("STMMeditationViewModel@b036.startAnimation$1")
    // The loop includes endValue, so the end phase is also published before completion.
    var phaseValue = currentPhase.value
    val endValue = STMMeditationViewModel.endIndex
    while (phaseValue <= endValue) {
        // Unknown values fall back to INTRO_AFTER_BREATHING.
        var phase: BreathingPhase = BreathingPhase.INTRO_AFTER_BREATHING
        // This is a linear scan over the entries, and the first entry whose value matches wins.
        for (duration in BreathingPhase.entries) {
            if (phaseValue == duration.value) {
                phase = duration
                break
            }
        }
        // currentPhase is assigned before setState, so the state copy and the checks below all see
        // the new phase.
        currentPhase = phase
        setState { copy(phase = currentPhase) }
        if (currentPhase == BreathingPhase.BREATHING_DONE) {
            maybeCheckSleepHourCadence()
        }
        // No wait follows the last phase: once phaseValue equals endValue, control goes straight
        // on to the next-value step and then leaves the loop.
        if (phaseValue < endValue) {
            delay(
                if (currentPhase == BreathingPhase.INTRO) {
                    introDelayMs
                } else {
                    breathDelayMs
                }
            )
            // The current phase is hidden for 250 ms before the next value is published.
            setState { copy(isPhaseVisible = false) }
            delay(250L)
        }
        // Jump back to the loop target while repeats remain, otherwise advance.
        phaseValue = if (repeatCount < repeatLimit && phaseValue == STMMeditationViewModel.loopStart) {
            repeatCount++
            STMMeditationViewModel.loopTarget
        } else {
            phaseValue + 1
        }
    }
    setPlayState(PlayState.PLAY_COMPLETE)
    TraceSection.end("STMMeditationViewModel@b036.startAnimation$1")
}

/**
 * The helper returns quietly at each missing piece and sends the action only when the current-week
 * status is false.
 */
private suspend fun STMMeditationViewModel.maybeCheckSleepHourCadence() {
    // A stored 0 stops the check here, and so does an absent key, which reads as the default 0.
    if (SleepHourCadenceStore.prefs.getInt(SleepHourCadenceStore.key("dw_libra_group"), 0) == 0) return
    val status = SleepHourCadenceStore.loadStatus() ?: return
    val currentWeekStatus = status.sleepStreakStatus?.currentWeekStatus ?: return
    if (!currentWeekStatus) {
        val service = pluggableSpi(PnSDigitalWellbeingSDKService::class.java) ?: return
        service.sendActionRequest(
            PushChannel.SLEEP_HOUR_STREAK,
            ResultCode.OK,
            null,
            null,
        )
    }
}
