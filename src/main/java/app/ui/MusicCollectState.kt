/*
 * Holds the collect result; it starts as Success(0) with no response and no recorded click.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.CollectMusicResponse

data class MusicCollectState(
    val collectState: Async<Int> = Success(0),
    val response: CollectMusicResponse? = null,
    val clickCollect: Boolean? = null,
) : ViewState
