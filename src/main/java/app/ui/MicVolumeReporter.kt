/*
 * Records one microphone level sample per second while recordVolume runs, then summarises the
 * buffered samples into a MicrophoneVolume entry appended to a DeviceSignalInfo. The sample list,
 * record timestamps and mute counters are shared state: recordVolume writes them,
 * reportMicrophoneVolume reads them, and a caller must clear volumeSamples and reset muteDuration
 * between report windows.
 */
package app.ui

import kotlinx.coroutines.delay
import webcast.api.room.DeviceSignalInfo

class MicVolumeReporter {
    var firstRecordTime: Long = 0

    var lastRecordTime: Long = 0

    val muted: PreconnectGate = PreconnectGate(false)

    val volumeSamples: java.util.ArrayList<Long> = java.util.ArrayList()

    val muteDuration: LongCounter = LongCounter(0L)

    val muteStartTime: LongCounter = LongCounter(0L)

    public final fun reportMicrophoneVolume(info: DeviceSignalInfo) {
        // With no samples nothing is appended, so an empty window produces no entry.
        if (volumeSamples.size <= 0) return
        val maxVal = volumeSamples.maxOrNull() ?: 0L
        // Samples above 5 count as seconds of effective sound; for example, samples [0, 8, 3, 12]
        // give 2.
        val validCount = volumeSamples.count { it > 5L }
        val isMuted = muted.getValue()
        val muteStart = muteStartTime.getValue()
        var count: Long = muteDuration.getValue()
        // While still muted, the open mute interval is added to muteDuration in whole seconds and
        // muteStartTime moves to now, so a later call does not count that interval twice; for
        // example, muted since 4500 ms ago adds 4.
        if (isMuted && muteStart > 0L) {
            count = muteDuration.value.addAndGet((System.currentTimeMillis() - muteStart) / 1000)
            muteStartTime.setValue(System.currentTimeMillis())
            AppLogger.log("DeviceSignalInfo", "muteduration: " + muteDuration.getValue() + "")
        }
        val bucket = info.microphoneVolume
        val item = DeviceSignalInfo.MicrophoneVolume()
        item.firstRecordTime = firstRecordTime
        item.lastRecordTime = lastRecordTime
        item.maxMicroSound = maxVal
        val totalLen = volumeSamples.size.toLong()
        // Muted seconds are subtracted from the sample count: 10 samples and 3 muted seconds give
        // 7, while 12 muted seconds give -2, which becomes 0 below.
        val nominalUnmute = totalLen - count
        // one sample per second, so the unmuted time is clamped to the sampled range
        item.unmuteDuration = if (nominalUnmute < 0L) {
            0L
        } else if (nominalUnmute > totalLen) {
            totalLen
        } else {
            nominalUnmute
        }
        item.effectiveSoundDuration = validCount
        val infoStr = "VolumeInfo: firstRecordTime = " + item.firstRecordTime +
                ", lastRecordTime = " + item.lastRecordTime +
                ", maxMicroSound = " + item.maxMicroSound +
                ", unmuteDuration = " + item.unmuteDuration +
                ", effectiveSoundDuration = " + item.effectiveSoundDuration +
                ", maxMicroSound = " + item.maxMicroSound +
                ", unmuteDuration = " + item.unmuteDuration +
                ", effectiveSoundDuration = " + item.effectiveSoundDuration
        AppLogger.log("DeviceSignalInfo", infoStr)
        bucket.add(item)
    }

    public final suspend fun recordVolume(liveContext: LiveContext?) {
        // firstRecordTime is set once per call, while lastRecordTime is updated for each sample.
        firstRecordTime = System.currentTimeMillis()
        // The loop ends only when the coroutine is cancelled, which takes effect at delay.
        while (true) {
            lastRecordTime = System.currentTimeMillis()
            // A null context records 0, which adds to totalLen but never to effective sound.
            volumeSamples.add(liveContext?.getLevel() ?: 0L)
            delay(1000L)
        }
    }
}
