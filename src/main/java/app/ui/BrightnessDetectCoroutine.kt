/*
 * Fills the shared GuidanceState.brightnessList with one sample per interval, each being the live
 * core's server time divided by 1000000, until the list holds the configured detection number. It
 * then cancels the job stored in GuidanceState.brightnessJob.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceConfigSetting

internal suspend fun brightnessDetectCoroutine(interval: Long, liveCore: LiveCore) {
    TraceSection.begin("NewAnchorGuidanceDetectHelper@a760.startBrightnessDetect\$1")
    try {
        // A list that is already full gets no samples and no delay. With a target of 5 and an
        // empty list, the loop waits, adds a sample and checks five times.
        if (GuidanceState.brightnessList.size < TryModeGuidanceConfigSetting.INSTANCE.brightnessDetectNumber()) {
            DelayHelper.delay(interval)
            do {
                GuidanceState.brightnessList.add((liveCore as LiveCoreImpl).getServerTime() / 1000000)
                if (GuidanceState.brightnessList.size >= TryModeGuidanceConfigSetting.INSTANCE.brightnessDetectNumber()) {
                    break
                }
                DelayHelper.delay(interval)
            } while (true)
        }
    } catch (e: Exception) {
        // Any exception, cancellation included, just ends the sampling
    } finally {
        GuidanceState.brightnessJob?.cancel(null)
    }
    TraceSection.end("NewAnchorGuidanceDetectHelper@a760.startBrightnessDetect\$1")
}
