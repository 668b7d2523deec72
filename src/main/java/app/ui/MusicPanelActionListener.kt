/*
 * Handles user actions on a music list whose rows hold VideoMusicModel entries, and sends them to
 * the video player, the presenter and panelConfig's musicRepo and uiState. It passes its
 * constructor values on to MusicItemPresenter and overrides its callbacks. onItemTouch picks one
 * outcome in order: a blocked-reuse toast, selecting the music of the current aweme, a
 * commerce-music toast, or stopping the player and playing the tapped item.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.MusicThemeTag
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.player.VideoPlayerComponent
import com.ss.android.ugc.tiktok.lite.R

class MusicPanelActionListener(
    private val panelConfig: InitParams,
    private val tab: MusicTab,
    private val presenter: VerticalMusicView,
    private val panelController: MusicLogicPresenter,
    private val videoPlayer: VideoPlayerComponent,
    callbacks: MusicPageCallbacks,
    private val tag: MusicThemeTag?,
) : MusicItemPresenter(
    initParams = panelConfig,
    tab = tab,
    presenter = presenter,
    panelController = panelController,
    callbacks = callbacks,
    tag = tag
) {

    /**
     * Clears the shown video music only when the changed model belongs to the aweme the player
     * currently holds, compared by aid.
     */
    override fun onVideoMusicChanged(musicModel: VideoMusicModel?) {
        musicModel ?: return
        if (videoPlayer.currentModel?.aweme?.aid == musicModel.aweme.aid)
            videoPlayer.showVideoMusic(null)
    }

    override fun onVideoMusicPlayed(
        musicModel: VideoMusicModel,
        position: Int,
    ) {
        presenter.reportVideoMusicUse(musicModel, tab, position, null, tag?.key)
    }

    /**
     * selectedModel is assigned even when model is null, but the presenter and uiState are updated
     * only for a non-null model.
     */
    override fun onVideoMusicSelected(model: VideoMusicModel?, source: Int) {
        videoPlayer.selectedModel = model
        model?.let {
            presenter.showVideoMusic(it)
            panelConfig.uiState.showAweme(source, it.aweme, null, "")
        }
    }

    /**
     * Rows that are not VideoMusicModel, or whose music is null, are ignored.
     */
    override fun onItemTouch(position: Int, anchor: View) {
        val model = musicAdapter?.data?.getItemAt(position)
        if (model is VideoMusicModel) {
            val music = model.musicModel.music ?: return
            // A non-reusable music shows a toast and tracks add_private_music with enter_from set
            // to change_music_page, without touching playback.
            if (music.isCanNotReuse) {
                val toastBuilder = CreativeToastBuilder()
                toastBuilder.messageRes(R.string.g9j)
                ToastHelper7.show(anchor, 3068, toastBuilder)

                val paramsBuilder = ParamsBuilder()
                paramsBuilder.putSanitized("enter_from", "change_music_page")
                EventTracker43.trackEventAll(
                    "add_private_music",
                    paramsBuilder.params
                )
                return
            }
            if (videoPlayer.isSameAweme(model)) {
                // If the user is not logged in, this returns before the player is stopped or any
                // music is selected.
                if (!panelConfig.isLoggedIn.invoke())
                    return
                panelConfig.musicRepo.onMusicSelect(model.musicModel, tab.getStringValue(), position, null)
                videoPlayer.stop(true)
                presenter.bindMusic(musicAdapter, false, true, model.musicModel, true)
                return
            }
            // A null service makes the comparison with true fail, so the music is then treated as
            // non-commerce.
            if (pluggableSpi(ICommerceMediaService::class.java)?.isCommerceMusic(music) == true) {
                val toastBuilder = CreativeToastBuilder()
                toastBuilder.messageRes(R.string.lb5)
                toastBuilder.isTuxToast(true)
                ToastHelper7.show(anchor, 3008, toastBuilder)
                videoPlayer.stop(true)
                presenter.bindMusic(musicAdapter, false, true, model.musicModel, true)
                return
            }
            // The player is reset and stopped before the tapped model is shown, and the row is
            // selected before the click is reported.
            videoPlayer.reset()
            videoPlayer.stop(true)
            videoPlayer.showVideoMusic(model)
            musicAdapter?.selectPosition(position)
            presenter.onMusicItemClick(
                position,
                model.musicModel,
                tab,
                true,
                null,
                true,
                tag?.key,
                model.aweme
            )
        }
    }

    override fun onAwemeAction(position: Int, aweme: Aweme, source: String) {
        // A non-zero cached value plays the aweme under the tag key, or the tab string when tag is
        // null; zero pauses playback.
        if (ConfigSlot57.cachedValue.value != 0)
            panelConfig.uiState.playAweme(
                aweme,
                source,
                "",
                position,
                tag?.key ?: tab.getStringValue(),
                false,
                "music_panel_favor_music_effect_video"
            )
         else panelConfig.uiState.pausePlayback()
    }
}
