package app.ui

/**
 * 录音的波形状态：音量级别、音频文件与时长。
 */
internal data class SoundWaveState(
    val volumeLevels: List<Float>,
    val audioFile: AudioFileInfo2,
    val duration: DurationInfo,
)
