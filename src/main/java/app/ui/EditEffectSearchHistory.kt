/*
 * Keeps the edit-page effect search history in step with its repository and with the search panel.
 * The repository is fetched from the search core API and cached once it is non-null. Every change
 * goes through updateHistoryList, which pushes the list to the scene's history data provider and
 * to the panel presenter. Panel flag changes record the panel text as user input. A repeated
 * keyword is moved to the front of the list, and every add then starts a keyword search.
 */
package app.ui

import ui.slot.UISlotComponent

/**
 * 编辑页搜索 -- 搜索历史 UI 组件
 */
class EditEffectSearchHistory(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
) : UISlotComponent(sceneHost), DiContainerOwner, EmptyEventListener3 {

    private val selfComponent: EmptyEventListener3 = this

    /** 历史记录存储仓库 */
    private var historyStore: EditEffectSearchHistoryRepo? = null

    /** 搜索核心能力, 提供历史仓库 */
    private val searchCoreApi: EffectSearchCoreApi by DiProvider.injectLazy(diContainer, EffectSearchCoreApi::class.java, null)

    /** 底部搜索 Panel */
    private val searchRootApi: EditEffectSearchView by DiProvider.injectLazy(diContainer, EditEffectSearchView::class.java, null)

    /** 按关键词发起搜索的入口 */
    private val searchMiddlePageApi: KeywordListener by DiProvider.injectLazy(diContainer, KeywordListener::class.java, null)

    /**
     * Always yields an empty state; the visible list is pushed separately through
     * updateHistoryList.
     */
    private val itemProvider: () -> EditEffectSearchHistoryStates = {
        EditEffectSearchHistoryStates(emptyList())
    }

    /**
     * Routes item selection and clear-all from the UI to addHistoryItem and clearHistory.
     */
    private val snapshotProvider: () -> EditEffectSearchHistoryActions? = {
        EditEffectSearchHistoryActions(
            onItemSelected = ::addHistoryItem,
            onClearAll = ::clearHistory,
        )
    }

    fun getEditComponent(): EmptyEventListener3 {
        return selfComponent
    }

    override fun getApiComponent(): ComponentMarker {
        return this
    }

    override fun onCreate() {
        super.onCreate()
        observeSearchPanel()
    }

    override fun onStart() {
        super.onStart()
        // Reloads from the repository on start and again on every show.
        updateHistoryList(getHistoryStore()?.getHistory())
    }

    override fun getItemProvider(): () -> EditEffectSearchHistoryStates {
        return itemProvider
    }

    override fun getSnapshotProvider(): () -> EditEffectSearchHistoryActions? {
        return snapshotProvider
    }

    override fun show() {
        super.show()
        updateHistoryList(getHistoryStore()?.getHistory())
    }

    /**
     * 订阅底部搜索 Panel 的状态变化
     */
    private fun observeSearchPanel() {
        searchRootApi.getPresenter().flagsState.observe(this) {
            if (it == null) {
                return@observe
            }
            // Bitwise test: it fires when either flag value is non-zero and saves the current text
            // as user input.
            if ((it.initialInputHint or it.showCloseSearchButton) != 0) {
                val item = EditEffectSearchHistoryItem(
                    keyword = it.text,
                    source = KeywordSource.USER_INPUT.name,
                    timestamp = System.currentTimeMillis()
                )
                // addHistoryItem also starts a keyword search for this text.
                addHistoryItem(item, 0)
            }
        }
    }

    /**
     * 懒加载获取历史仓库:
     *  - 以 EffectSearchCoreApi 中的 historyStore 为数据源.
     */
    private fun getHistoryStore(): EditEffectSearchHistoryRepo? {
        // A null result is not cached, so the lookup is retried on the next call.
        if (historyStore == null) {
            historyStore = searchCoreApi.getHistoryStore()
        }
        return historyStore
    }

    private fun updateHistoryList(history: List<EditEffectSearchHistoryItem>?) {
        // When history is disabled, neither the scene nor the presenter is updated.
        if (!searchRootApi.getHistoryEnabledState().value) {
            return
        }
        val history = history ?: emptyList()
        postToScene {
            sceneHost.getApiComponentRegistry().getApiAccessor(EditViewEffectSearchHistoryApi::class.java).getDataProvider().refreshItems(history)
        }
        searchRootApi.getPresenter().render(1) { copy(searchHistory = history) }
    }

    fun addHistoryItem(item: EditEffectSearchHistoryItem, from: Int) {
        val keyword = item.keyword
        val store = getHistoryStore()
        // The if expression's value is the list to display: whatever addHistory returns for a new
        // keyword, the reordered list for a repeat, or an empty list with no repository.
        val history = if (store != null) {
            val curHistory = store.getHistory()
            var sameKeywordIndex = -1
            // Only the first matching keyword is found; later duplicates stay where they are.
            for (i in curHistory.indices) {
                if (curHistory[i].keyword == item.keyword) {
                    sameKeywordIndex = i
                    break
                }
            }
            if (sameKeywordIndex < 0) {
                store.addHistory(item.keyword)
            } else {
                // Example: with [a, b, c], selecting c gives [c, a, b]; the new entry keeps the
                // item's source but takes the current time. curHistory must be mutable for this.
                curHistory.removeAt(sameKeywordIndex)
                // 如果这条已经存在于本地历史, 先删除再插到列表首位.
                val timestamp = System.currentTimeMillis()
                val newItem = EditEffectSearchHistoryItem(
                    keyword = item.keyword,
                    source = item.source,
                    timestamp = timestamp
                )
                curHistory.add(0, newItem)
                store.saveHistory(curHistory)
                curHistory
            }
        } else {
            emptyList()
        }

        updateHistoryList(history)
        // The search is reported as SEARCH_HISTORY whatever source the item had.
        searchMiddlePageApi.onKeyword(keyword, KeywordSource.SEARCH_HISTORY)
    }

    fun clearHistory() {
        val store = getHistoryStore()
        if (store != null) {
            // Erases the whole history key from the repository's store; the UI is cleared
            // afterwards even when there is no repository.
            store.keva.value.erase(EditEffectSearchHistoryRepo.historyKey())
        }
        updateHistoryList(emptyList())
    }
}
