/*
 * Bundles one recording length as milliseconds, seconds and ready-made total text, as carried in
 * SoundWaveState.
 */
package app.ui

/**
 * 录音时长：毫秒数、秒数与总时长文本。
 */
internal data class DurationInfo(
    val durationMilliseconds: Int,
    val durationSeconds: Int,
    val totalDurationText: String,
) {
    /**
     * The printed name is Duration, not DurationInfo.
     */
    override fun toString(): String =
        "Duration(durationMilliseconds=$durationMilliseconds, durationSeconds=$durationSeconds, " +
            "totalDurationText=$totalDurationText)"
}
