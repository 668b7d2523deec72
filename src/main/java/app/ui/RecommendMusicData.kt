/*
 * Wraps a recommendation that may be null; EMPTY holds null.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.music.effect.RecommendMusic

data class RecommendMusicData(@JvmField val recommendMusic: RecommendMusic?) {

    companion object {
        @JvmField
        val EMPTY = RecommendMusicData(null)
    }
}
