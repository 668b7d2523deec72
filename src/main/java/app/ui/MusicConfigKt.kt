/*
 * Fetches the media's stored MusicConfig, creating it from the media's default when absent.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

fun getMusicConfig(media: ForwardMedia): MusicConfig {
    val result = media.getOrCreateMusicConfig(
        MusicConfig::class.java,
        { media.defaultMusicConfig() }
    )
    // The cast throws ClassCastException if the stored object is not a MusicConfig.
    return result as MusicConfig
}
