/*
 * Immutable view state for a music detail screen. Every field has a default, so a fresh state
 * starts with musicDetail Uninitialized and scroll at (0, 0).
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicDetail

data class MusicDetailState(
    val musicDetail: Async<MusicDetail> = Uninitialized,
    val showPgcMetadataInfo: Boolean = true,
    val behindTheSongVideoType: Int = 0,
    val artistLabel: Int = 0,
    val textSize: Int = 0,
    val scrollXY: Pair<Int, Int> = Pair(0, 0),
    val scrollState: OneShot<Int>? = null,
    val pageName: String? = null,
) : ViewState
