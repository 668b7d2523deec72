/*
 * Routes row events from the collected-music list to the panel's presenter, repository and UI
 * state. Every callback reads its data through the owning CollectTab: its listState items,
 * adapter, config and presenter. A tap moves through a fixed chain of checks: a track that cannot
 * be reused, then a locked track, then commerce music. Only a track that passes all three is
 * selected and played. Unfolding a row splices its similar tracks into the shared list and
 * notifies the adapter. Callbacks the tab does not need are left empty.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import com.ss.android.ugc.tiktok.lite.R

class CollectMusicPresenter2(
    private val controller: CollectTab,
) : ExpandController {
    /**
     * The index is read straight from the model's presenterDuration field; no list lookup is done.
     */
    override fun getMusicIndex(model: MusicModel): Int = model.presenterDuration

    override fun onMusicPlayed(
        model: MusicModel,
        position: Int,
    ) {
        // A null presenter drops the report silently; no tag key is sent for this tab.
        controller.presenter?.reportMusicUse(model, MusicTab.TAB_COLLECT, position, null, null, null, null)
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
     * Answers with the UI state's similar-music flag, not with any request progress.
     */
    override fun isLoading(): Boolean = controller.config().uiState.isSimilarEnabled()

    override fun canUseMusic(): Boolean {
        // controller.dataSource must hold a MusicPanelController at this point; any other value
        // makes the cast throw.
        val state = (controller.dataSource.value as MusicPanelController).musicState
        val inv = state.selectedBuz
        val music = inv?.music
        val id = if (music != null) getMusicId(music) else null
        // A selected track whose id is in excludedIds is refused before the UI state is asked; a
        // null id or a null excludedIds set falls through to the UI state.
        if (id != null && controller.config().excludedIds?.contains(id) == true) {
            return false
        }
        return controller.config().uiState.canUseMusic()
    }

    override fun canEditMusic(): Boolean = controller.config().uiState.canEditMusic()

    override fun onMusicSelectionChanged(
        model: MusicModel,
        selected: Boolean,
    ) {
        controller.onSelectionChanged(model, selected)
    }

    override fun onItemClick(
        position: Int,
        view: View,
    ) {
        // Negative positions, such as the no-position value a list may report, are ignored.
        if (position < 0) return
        val model = ListProtector.get(controller.listState.items, position)
        // Rows without an inner music object do nothing on tap.
        val music = model.music ?: return
        // A track marked as not reusable stops here with a toast and an analytics event; it is
        // never selected or played.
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
        // For a locked track, a logged-out user gets no feedback at all; a logged-in user gets a
        // block report and a bind without autoplay.
        if (controller.adapter?.isLocked(model) == true) {
            if (controller.config().isLoggedIn.invoke()) {
                controller.config().musicRepo.onMusicBlocked(model, MusicTab.TAB_COLLECT.stringValue, position, null)
                controller.requirePresenter().bindMusic(controller.adapter, autoPlay = false, useSysOrYePop = true, model, isSimilar = true)
            }
            return
        }
        val commerce = pluggableSpi(ICommerceMediaService::class.java)
        // Commerce music is bound but not selected, so the adapter's current selection stays as it
        // was.
        if (commerce != null && commerce.isCommerceMusic(model.music)) {
            val toast =
                CreativeToastBuilder().apply {
                    messageRes(R.string.lb5)
                    isTuxToast(true)
                }
            ToastHelper7.showToast(view, 3008, toast)
            controller.presenter?.bindMusic(controller.adapter, autoPlay = false, useSysOrYePop = true, model, isSimilar = true)
            return
        }
        // The row is selected before the click is forwarded, so the adapter already shows the new
        // choice when the presenter starts playback.
        controller.adapter?.selectAt(position)
        controller.presenter?.onMusicItemClick(
            position = position,
            music = model,
            tab = MusicTab.TAB_COLLECT,
            needToPlayMusic = true,
            cutMusic = null,
            selected = false,
            from = null,
            wrapper = null,
        )
    }

    override fun onItemHide(
        position: Int,
        view: View,
    ) {
        if (position < 0) return
        // Emits on hideSignal before the tab switch, and then reports the presenter's current
        // selection as collected to the repository.
        controller.requirePresenter().hideSignal.value = Unit
        controller.config().uiState.selectTab(MusicTab.TAB_COLLECT.stringValue)
        controller.config().musicRepo.onMusicCollect(controller.requirePresenter().selectedMusic, MusicTab.TAB_COLLECT.stringValue, null)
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
        if (position < 0) return
        val model = ListProtector.get(controller.listState.items, position)
        // Applies the model at this row through the presenter, passing no listener.
        controller.presenter?.applyMusic(controller.adapter, model, null)
    }

    override fun onItemLongClick(
        position: Int,
        view: View,
    ) {
        if (position < 0) return
        controller.config().uiState.clearMusic()
    }

    // Expands or collapses the similar-music rows below the item at [position].
    override fun onPageChanged(position: Int) {
        // Guards both ends so that ListProtector.get and the later position + 1 inserts stay
        // inside the list.
        if (position < 0 || controller.listState.items.size <= position) return
        val model = ListProtector.get(controller.listState.items, position)
        val similar = model.similarMusicList
        if (similar.isNullOrEmpty()) return
        // Flags each similar item, and the last of them, on every call, so the rows render as a
        // nested group whichever way the fold goes.
        for (item in similar) {
            item.isSimilarMusic = true
        }
        val last = ListUtils17.lastItem(similar)
        last?.isLastSimilarMusic = true
        if (model.isUnfold) {
            // removeAll matches by equality, and the notify range assumes the similar rows sit
            // right after the parent; for a parent at 2 with 3 similar tracks, rows 3 to 5 go and
            // notifyItemRangeRemoved(3, 3) is sent.
            controller.listState.items.removeAll(similar)
            controller.adapter?.notifyItemRangeRemoved(position + 1, similar.size)
            CollectMusicManager.defaultInstance.updateSimilarMusic(false, similar, null)
        } else {
            // Expanding the same parent at 2 inserts its 3 tracks at rows 3 to 5 and notifies (3,
            // 3).
            controller.listState.items.addAll(position + 1, similar)
            controller.adapter?.notifyItemRangeInserted(position + 1, similar.size)
            CollectMusicManager.defaultInstance.updateSimilarMusic(true, similar, model)
        }
        // Flipped only after the list change, so isUnfold always describes the list as it now
        // stands.
        model.isUnfold = !model.isUnfold
        val repo = controller.config().musicRepo
        val tabKey = MusicTab.TAB_COLLECT.stringValue
        // Share and use are both reported on every fold and unfold, with no theme tag.
        repo.onMusicShare(model, tabKey, null)
        controller.config().musicRepo.onMusicUse(
            model,
            position,
            MusicTab.TAB_COLLECT.stringValue,
            false,
            false,
            null,
            MusicEventParams(from = null, isSimilar = controller.config().uiState.isSimilarEnabled(), themeId = null, ttid = null, 7),
            null,
        )
    }
}
