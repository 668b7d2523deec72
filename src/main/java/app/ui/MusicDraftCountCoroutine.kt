/*
 * Switches the music draft view model out of empty mode.
 */
package app.ui

import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem

suspend fun countDeferred(assem: MusicDraftAssem) {
    assem.musicDraftVM.setState { copy(emptyMode = false) }
}
