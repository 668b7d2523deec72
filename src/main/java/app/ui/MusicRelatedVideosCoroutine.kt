package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * Fetches the videos related to [musicModel] for this page's entry source.
 */
suspend fun HotMusicRegionPage.fetchMusicRelatedVideos(musicModel: MusicModel) =
    musicChartRepository.fetchRelatedVideos(musicModel.id, enterFrom)
