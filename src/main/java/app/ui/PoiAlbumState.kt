/*
 * View state holding the album response load state, which starts uninitialized, and the chosen
 * playback options.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.album.PoiAlbumPageApi

data class PoiAlbumState(
    val albumDataResponse: LoadState3<PoiAlbumPageApi.PoiAlbumResponse> = AsyncUninitialized,
    val selectTab: PoiPlaybackOptions = PoiPlaybackOptions(),
) : ViewState
