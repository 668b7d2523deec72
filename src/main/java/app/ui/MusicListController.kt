package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.internal.AFwS215S0000000_34

class MusicListController(
    private val config: MusicPanelConfig2,
    private val tab: MusicTab,
    private val presenter: MusicPanelPresenter4,
    private val controller: MusicPanelController,
) {
    val tracker: DeferredValue2<IMusicFeedTracker?> =
        LazyFactory2.createLazy(AFwS215S0000000_34.`get$arr$`(329))
    var listAdapter: MusicListAdapter? = null

    fun onItemApplied(position: Int) {
        if (position < 0) return
        val adapter = listAdapter ?: return
        val list = adapter.data ?: return
        val model = ListProtector.get(list, position) as MusicModel? ?: return
        presenter.applyMusic(listAdapter, model, null)
    }

    fun onCollectTapped(position: Int) {
        if (position < 0) return
        presenter.hideSignal.value = Unit
        config.uiState.selectTab(tab.stringValue)
        config.musicRepo.onMusicCollect(presenter.selectedMusic, tab.stringValue, null)
    }

    fun canUseCurrentMusic(): Boolean {
        val inv = controller.musicState.selectedBuz
        val id = MusicIdUtils2.extractMusicId(inv)
        if (config.excludedIds?.contains(id) == true) {
            return false
        }
        return config.uiState.canUseMusic()
    }
}
