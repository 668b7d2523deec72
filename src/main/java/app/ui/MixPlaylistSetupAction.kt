/*
 * Runs after a video is added to a playlist. It announces the list change, ends the panel's
 * loading state and points the aweme's playlist info at the chosen mix. It then adds a playlist
 * banner if one is needed, posts a playlist event and reports the addition.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PlayListInfo
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonKey
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonUIStruct
import com.ss.android.ugc.aweme.mix.choose.PlaylistChoosePanelViewModel

class MixPlaylistSetupAction(
    private val viewModel: PlaylistChoosePanelViewModel,
    private val mixId: String,
    private val mixName: String,
    private val aweme: Aweme?,
    private val sourcePage: String,
    private val enterFrom: String
) : () -> Unit {
    override fun invoke() {
        EventBus3.post(MixListChangedEvent())
        viewModel.setState { copy(isLoading = false) }

        val playListInfo = PlayListInfo()
        playListInfo.setMixId(mixId)
        playListInfo.setMixName(mixName)
        // With a null aweme, the info object is built but not stored and the banner step is
        // skipped, while the events and the report still go out.
        aweme?.playlist_info = playListInfo

        aweme?.let { aw ->
            val banners = aw.banners
            // Append the playlist banner only when none is present yet
            if (banners != null && (banners.isEmpty() || banners.none { it.bannerKey?.componentKey == "bottom_banner_playlist" })) {
                // A null banner list stays null, so no banner is added. Otherwise the list is
                // replaced by a copy with the playlist banner appended last.
                aw.banners = banners + listOf(
                    BannerCommonStruct(
                        BannerCommonKey("bottom_banner_playlist", ""),
                        BannerCommonUIStruct(null, null, null),
                        ""
                    )
                )
            }
        }

        EventBus3.post(PlaylistEvent(aweme, null, true))
        // Missing panel params are reported as an empty panel id and title; the count is always 1.
        MixEventTracker.reportPlaylistAdded(
            viewModel.getParams()?.panelId ?: "",
            1,
            viewModel.getParams()?.panelTitle ?: "",
            mixId,
            sourcePage,
            enterFrom
        )
    }
}
