/*
 * Pairs a MusicDetail with the millisecond timestamp that MusicCache2 compares against its expiry
 * window.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicDetail

data class MusicDetailNode(
    val musicDetail: MusicDetail,
    val timeStamp: Long
)
