package app.ui

import Y.AObjectS230S0100000_21
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS109S0201000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS66S1000000_21
import ui.slot.UISlotComponent

class EffectSearchPresenter(
    scene: app.ui.SceneHost6,
    override val diContainer: DiContainer,
    val editModel: VideoPublishEditModel
) : UISlotComponent(scene),
    DiContainerOwner,
    app.ui.KeywordListener {

    private val apiComponent: app.ui.KeywordListener = this

    private val searchBoxApi: app.ui.EffectSelectionListener2 by DiProvider.inject(
        diContainer,
        app.ui.EffectSelectionListener2::class.java,
        null
    )

    private val searchCoreApi: app.ui.EffectSearchCoreApi by DiProvider.inject(
        diContainer,
        app.ui.EffectSearchCoreApi::class.java,
        null
    )

    private val searchResultApi: app.ui.SearchBarView2 by DiProvider.inject(
        diContainer,
        app.ui.SearchBarView2::class.java,
        null
    )

    private val searchRootApi: app.ui.EditEffectSearchView by DiProvider.inject(
        diContainer,
        app.ui.EditEffectSearchView::class.java,
        null
    )

    fun asApiComponent(): app.ui.KeywordListener = apiComponent

    override fun getApiComponent(): app.ui.ComponentMarker = apiComponent

    override val searchPanelState: () -> app.ui.UploadConfig3 = AwS548S0100000_21(this, 46)

    override val editEffectSearchActions: () -> app.ui.EditEffectSearchActions = AwS548S0100000_21(this, 47)

    override fun onCreate() {
        super.onCreate()
        observeState()
    }

    fun updatePanelHeight(height: Int) {
        // Only modes 4 and 8 are forwarded
        if (height != 4 && height != 8) {
            return
        }
        val source = searchRootApi.getEnterSource()
        dispatchDelayed(AwS109S0201000_21(source, height, this, 0))
    }

    override fun onKeyword(keyword: String, source: KeywordSource) {
        if (keyword.isBlank()) {
            dispatch(AFwS252S0000000_21.`get$arr$`(50))
            return
        }
        searchRootApi.setSource(source)
        searchCoreApi.getSearchBoxApi().addHistory(keyword)
        searchRootApi.getKeyword().update(keyword, 1)
        dispatch(AwS66S1000000_21(keyword, 2))
        searchRootApi.getPresenter().setMode(8)
        searchResultApi.setTextAndHint(keyword, source.name)
    }

    private fun updateSearchKeyword(keyword: String, source: Int) {
        var current = searchRootApi.getKeyword().state.current()
        if (keyword == current.first) {
            return
        }
        setSearchPanelMode(keyword)
        searchRootApi.getKeyword().update(keyword, source)
    }

    private fun setSearchPanelMode(keyword: String) {
        val mode = if (keyword.isBlank()) 3 else 4
        searchRootApi.getPresenter().setMode(mode)
    }

    fun restoreSearchMode() {
        if (searchRootApi.getPresenter().isMode(8)) {
            setSearchPanelMode(searchRootApi.getKeyword().state.current().first)
        }
    }

    fun setSearchBoxVisible(visible: Boolean) {
        searchBoxApi.onSelectionChanged(visible)
    }

    private fun observeState() {
        searchRootApi.getPresenter().state.observe(this, AObjectS230S0100000_21(this, 39))
        searchRootApi.getKeyword().state.observe(this, AObjectS230S0100000_21(this, 40))
    }
}
