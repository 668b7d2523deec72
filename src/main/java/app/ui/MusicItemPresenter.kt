/*
 * Handles row events for one music tab of the panel. It reads rows from musicAdapter, which has to
 * be assigned before rows are tapped, shown or unfolded, or those callbacks do nothing. A tap
 * passes through the same chain of checks for non-reusable, locked and commerce music before the
 * row is selected and handed to the presenter for playback. Unfolding splices a row's similar
 * tracks into the adapter's own data list and tells the optional listener. The theme tag key, when
 * there is one, goes along with playback, click and share events.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.MusicThemeTag
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import com.ss.android.ugc.tiktok.lite.R

class MusicItemPresenter(
    private val config: MusicPanelConfig2,
    private val tab: MusicTab,
    private val presenter: MusicPanelPresenter4,
    private val controller: MusicPanelController,
    private val listener: MusicPageCallbacks?,
    private val themeTag: MusicThemeTag?,
) : ExpandController {
    /**
     * Stays null until it is assigned; until then every row callback that reads it returns early.
     */
    var musicAdapter: ConditionalMusicHolder? = null
    override fun getMusicIndex(model: MusicModel): Int = model.presenterDuration

    override fun onMusicPlayed(
        model: MusicModel,
        position: Int,
    ) {
        // The theme tag key goes as the last argument; with no theme tag it is null.
        presenter.reportMusicUse(model, tab, position, null, null, null, themeTag?.key)
    }

    override fun onMusicStarted(
        model: MusicModel,
        position: Int,
    ) {
        // no-op
    }

    override fun onMusicAwemeListLoaded(
        model: MusicModel,
        aweme: List<Aweme>,
        position: Int,
    ) {
        // no-op
    }

    override fun onAwemeMusicClick(
        aweme: Aweme,
        model: MusicModel,
        position: Int,
    ) {
        // no-op
    }

    override fun onVideoMusicSelected(
        model: VideoMusicModel,
        position: Int,
    ) {
        // no-op
    }

    override fun onVideoMusicPlayed(
        model: VideoMusicModel,
        position: Int,
    ) {
        // no-op
    }

    override fun onVideoMusicChanged(model: VideoMusicModel) {
        // no-op
    }

    override fun onItemTouch(
        position: Int,
        view: View,
    ) {
        // no-op
    }

    override fun onIndexChanged(position: Int) {
        // no-op
    }

    /**
     * Always false for this presenter.
     */
    override fun isLoading(): Boolean = false

    override fun canUseMusic(): Boolean {
        val state = controller.musicState
        val inv = state.selectedBuz
        val music = inv?.music
        val id = if (music != null) getMusicId(music) else null
        // An excluded id blocks use before the UI state is asked; a null id or a null excludedIds
        // set defers to the UI state.
        if (id != null && config.excludedIds?.contains(id) == true) {
            return false
        }
        return config.uiState.canUseMusic()
    }

    override fun canEditMusic(): Boolean = config.uiState.canEditMusic()

    override fun onMusicSelectionChanged(
        model: MusicModel,
        selected: Boolean,
    ) {
        // no-op
    }

    override fun onItemClick(
        position: Int,
        view: View,
    ) {
        val adapter = musicAdapter ?: return
        val list = adapter.data ?: return
        // There is no negative-position guard here, so out-of-range handling is left to
        // ListUtils17.getItem; a null item ends the tap.
        val applyMusic = ListUtils17.getItem(position, list) as MusicModel? ?: return
        val music = applyMusic.music ?: return
        // A non-reusable track stops with a toast and an event and is never selected.
        if (music.isCanNotReuse) {
            val toast =
                CreativeToastBuilder().apply {
                    messageRes(R.string.g9j)
                }
            ToastHelper7.showToast(view, 3068, toast)
            val params = ParamsBuilder()
            params.put("enter_from", "change_music_page")
            EventTracker.onEvent("add_private_music", params.map)
            return
        }
        // When a track is locked, a logged-out user gets nothing; a logged-in user gets a block
        // report and a bind that does not autoplay.
        if (musicAdapter?.isLocked(applyMusic) == true) {
            if (config.isLoggedIn.invoke()) {
                config.musicRepo.onMusicBlocked(applyMusic, tab.stringValue, position, null)
                presenter.bindMusic(musicAdapter, autoPlay = false, useSysOrYePop = true, applyMusic, isSimilar = true)
            }
            return
        }
        val commerce = pluggableSpi(ICommerceMediaService::class.java)
        // Commerce music is bound without calling selectAt, so the previous selection stays in
        // place.
        if (commerce != null && commerce.isCommerceMusic(music)) {
            val toast =
                CreativeToastBuilder().apply {
                    messageRes(R.string.lb5)
                    isTuxToast(true)
                }
            ToastHelper7.showToast(view, 3008, toast)
            presenter.bindMusic(musicAdapter, autoPlay = false, useSysOrYePop = true, applyMusic, isSimilar = true)
            return
        }
        // The row is selected first, so the adapter reflects the choice before the presenter plays
        // it; the theme tag key is passed as the source.
        musicAdapter?.selectAt(position)
        presenter.onMusicItemClick(
            position = position,
            music = applyMusic,
            tab = tab,
            needToPlayMusic = true,
            cutMusic = null,
            selected = false,
            from = themeTag?.key,
            wrapper = null,
        )
    }

    override fun onItemHide(
        position: Int,
        view: View,
    ) {
        if (position < 0) return
        // Emits on hideSignal, switches the UI to this tab, and then reports the presenter's
        // current selection as collected.
        presenter.hideSignal.value = Unit
        config.uiState.selectTab(tab.stringValue)
        config.musicRepo.onMusicCollect(presenter.selectedMusic, tab.stringValue, null)
    }

    override fun onAwemeAction(
        position: Int,
        aweme: Aweme,
        method: String,
    ) {
        // no-op
    }

    override fun onItemShow(
        position: Int,
        view: View,
    ) {
        val adapter = musicAdapter ?: return
        val list = adapter.data ?: return
        val music = ListUtils17.getItem(position, list) as MusicModel? ?: return
        // The optional page listener is passed through, so the presenter can call back into the
        // page.
        presenter.applyMusic(musicAdapter, music, listener)
    }

    override fun onItemLongClick(
        position: Int,
        view: View,
    ) {
        if (position < 0) return
        config.uiState.clearMusic()
    }

    // Expands or collapses the similar-music rows below the item at [position].
    override fun onPageChanged(position: Int) {
        val adapter = musicAdapter ?: return
        val list = adapter.data ?: return
        // Reads from the adapter's live data list, which the branches below change in place.
        val model = ListUtils17.getItem(position, list) as MusicModel? ?: return
        val similar = model.similarMusicList
        if (similar.isNullOrEmpty()) return
        // Flags each similar track, and the last one, so they draw as a group under their parent.
        for (item in similar) {
            item.isSimilarMusic = true
        }
        val last = ListUtils17.lastItem(similar)
        last?.isLastSimilarMusic = true
        if (model.isUnfold) {
            // Removal matches by equality and assumes the tracks sit right after the parent; for a
            // parent at 4 with 2 tracks, rows 5 and 6 go and notifyItemRangeRemoved(5, 2) is sent.
            list.removeAll(similar)
            musicAdapter?.notifyItemRangeRemoved(position + 1, similar.size)
            listener?.onSimilarMusicUpdated(false, similar, model)
        } else {
            // Expanding the same parent at 4 inserts 2 tracks at rows 5 and 6 and notifies (5, 2);
            // the listener receives the parent on both paths.
            list.addAll(position + 1, similar)
            musicAdapter?.notifyItemRangeInserted(position + 1, similar.size)
            listener?.onSimilarMusicUpdated(true, similar, model)
        }
        // Toggled after the list change, so the flag matches what the list now shows.
        model.isUnfold = !model.isUnfold
        val repo = config.musicRepo
        val tabKey = tab.stringValue
        val tagKey = themeTag?.key
        repo.onMusicShare(model, tabKey, tagKey)
        config.musicRepo.onMusicUse(
            model,
            position,
            tab.stringValue,
            false,
            false,
            null,
            MusicEventParams(from = null, isSimilar = config.uiState.isSimilarEnabled(), themeId = themeTag?.key, ttid = null, 5),
            null,
        )
    }
}
