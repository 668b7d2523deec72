/*
 * Supplies the audio ASR polling config, loaded lazily from a provider, and falls back to a fixed
 * default whenever reading it throws.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.experiment.AudioAsrConfig

object AudioAsrConfigHolder {
    val defaultConfig: AudioAsrConfig = AudioAsrConfig(1000, 1000, 3)

    val setting: Lazy<AudioAsrConfig> = lazy { AudioAsrConfigProvider.get() }

    fun getRetryCount(): Int {
        return try {
            setting.value.retryCount
        } catch (th: Throwable) {
            defaultConfig.retryCount
        }
    }
}
