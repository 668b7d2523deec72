/*
 * Pairs a MusicAwemeList with the millisecond timestamp that MusicCache2 uses for its expiry
 * checks.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicAwemeList

data class MusicAwemeListNode(val musicAwemeList: MusicAwemeList, val timeStamp: Long)
