/*
 * Holds a default lyrics effect configuration and a lazy accessor returning it.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.experiment.LyricsEffectConfig

object LyricsEffectDefaults {
    val effectConfig = LyricsEffectConfig("")

    val lazyConfig = lazy { effectConfig }
}
