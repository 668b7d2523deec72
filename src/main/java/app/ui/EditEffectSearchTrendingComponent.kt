/*
 * Drives the trending block of the edit-effect search panel. refreshTrending loads items off the
 * main thread, then showTrendingItems stores them in state and registers a presenter listener for
 * flag 2. show() only shows the block when that state has items; otherwise it clears bit 2 and
 * returns. Clicking an item passes its title to the keyword listener, tagged as a trending source.
 * Dependencies come from diContainer; only the core search API may be absent.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.slot.UISlotComponent

/**
 * 正在上热搜块.
 */
class EditEffectSearchTrendingComponent(
    sceneHost: SceneHost,
    override val diContainer: DiContainer
) : UISlotComponent<
        EffectBarApiComponent,
        StickerDisclaimerFragment,
        EditEffectSearchTrendingStates,
        EditEffectSearchTrendingActions
        >(sceneHost), DiContainerOwner {

    // This is optional, so refreshTrending returns early without loading when no core API is
    // registered.
    private val searchCoreApi: EffectSearchCoreApi? by DiProvider.provideOrNull(
        diContainer, EffectSearchCoreApi::class.java, null
    )

    private val searchMiddlePageApi: KeywordListener by DiProvider.provide<KeywordListener>(
        diContainer, KeywordListener::class.java, null
    )

    val searchRootApi: EditEffectSearchView by DiProvider.provide<EditEffectSearchView>(
        diContainer, EditEffectSearchView::class.java, null
    )

    private val searchHistoryApi: EmptyEventListener3 by DiProvider.provide<EmptyEventListener3>(
        diContainer, EmptyEventListener3::class.java, null
    )

    // Initial state has no items, so show() hides the block until a load delivers some.
    private val states: () -> EditEffectSearchTrendingStates = {
        EditEffectSearchTrendingStates(diContainer, emptyList())
    }

    private val actions: () -> EditEffectSearchTrendingActions = {
        EditEffectSearchTrendingActions(::onTrendingItemClick)
    }

    private fun bindObservers() {
        // On every presenter flags change this clears bit 2 (value 2) of the flags, e.g. 7 becomes
        // 5, while other bits are kept.
        searchRootApi.presenter.flagsState.observe(this) { presentable: Presentable? ->
            setFlags(
                getFlags() and 2.inv()
            )
        }

        searchRootApi.keywordState.observe(this) { keyword: Keyword? ->
        }
    }

    override fun getActions(): () -> EditEffectSearchTrendingActions {
        return actions
    }

    fun refreshTrending() {
        val coreApi = searchCoreApi ?: return
        val trendingLoader = coreApi.trendingLoader() ?: return
        // The timestamp is taken when the call is made, not when the IO coroutine starts, and is
        // passed to the loader.
        val currentTimeMillis = System.currentTimeMillis()
        // The coroutine is tied to the lifecycle, so a load still running when the scope ends is
        // cancelled and never reaches showTrendingItems.
        lifecycleScope.launch(Dispatchers.IO) {
            val items = trendingLoader.load(currentTimeMillis)
            // State updates and presenter listeners are touched on Main.
            withContext(Dispatchers.Main) {
                showTrendingItems(items)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    override fun getStates(): () -> EditEffectSearchTrendingStates {
        return states
    }

    override fun show() {
        // An empty list means there is nothing to render, so super.show() is skipped.
        if (getState().trendingItems.isEmpty()) {
            // Trending block has nothing to show: clear its visibility flag instead
            searchRootApi.presenter.run {
                setFlags(getFlags() and 2.inv())
            }
            return
        }
        super.show()
    }

    fun onTrendingItemClick(item: EditEffectSearchTrendingItem) {
        searchMiddlePageApi.onKeywordSelected(item.title, KeywordSource.SEARCH_TRENDING)
    }

    fun showTrendingItems(items: List<EditEffectSearchTrendingItem>) {
        setState { it.copy(trendingItems = items) }
        // The listener captures this call's items, so it reports true only if this particular list
        // was non-empty.
        searchRootApi.presenter.addFlagListener(2) { items.isNotEmpty() }
    }
}
