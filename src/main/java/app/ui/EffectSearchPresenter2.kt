/*
 * Runs keyword searches for editing effects and shows the results in a slot that sits over the
 * search panel. setTextAndHint makes the slot visible, registers a back handler with the panel API
 * and starts a search coroutine, and loadMoreEffects starts page fetches; both feed
 * handleSearchResult, which filters, numbers and merges items into state. The selection and
 * reporting methods build an EffectSearchModel from the searchId and keyword in state, so they
 * rely on a search having set those. selectedKey links reportSearchClick to trySelectEffect and
 * isSelectedKey, and the panel's status holder hides the slot when the panel posts status 0.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.editeffect.search.middleware.result.EffectSearchResultResponse
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectSearchModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class EffectSearchPresenter2(
    sceneHost: SceneHost,
    private val activity: Activity,
    override val diContainer: DiContainer,
    sortIndex: Int,
    panelConfig: EditEffectPanelConfig,
    private val editModel: VideoPublishEditModel
) : UISlotComponent<EffectSearchResultApi, EffectSearchFragment, EffectSearchResultState,
        EffectSearchCallbacks>(sceneHost), DiContainerOwner, EffectSearchResultApi {

    /**
     * Key of the effect last passed to reportSearchClick; trySelectEffect uses it to skip a second
     * click report for that effect and then clears it.
     */
    private var selectedKey: String? = null
    private var listener: EditEffectSearchListener? = null
    /**
     * Kept so setTextAndHint can cancel an unfinished search and page fetch before starting a new
     * search, and so loadMoreEffects can cancel an earlier page fetch.
     */
    private var searchJob: Job? = null
    private var loadJob: Job? = null

    val editFavoriteApi: EditPanelFavoriteApi by diContainer.inject(EditPanelFavoriteApi::class.java, null)
    val searchCoreApi: IEditEffectSearchCoreApi by diContainer.inject(IEditEffectSearchCoreApi::class.java, null)
    /**
     * Nullable, and every use goes through a safe call, so without a panel API the slot still
     * searches but registers no back handler, sends no keyboard changes and observes no panel
     * status.
     */
    val searchRootApi: EditEffectSearchPanelApi? by diContainer.inject(EditEffectSearchPanelApi::class.java, null)

    /**
     * Added to the panel on each setTextAndHint. When the results are visible it hides them, asks
     * for the keyboard to close and unregisters itself through setEnabledState(true), then returns
     * true so the panel stops handling the press; when hidden it returns false and the press
     * passes on.
     */
    private val backPressCallback: () -> Boolean = {
        val isVisible = state.visible == true
        if (isVisible) {
            setEnabledState(true)
        }
        isVisible
    }

    override val stateProvider: () -> EffectSearchResultState = {
        EffectSearchResultState(panelConfig, sortIndex)
    }

    override val callbacksProvider: () -> EffectSearchCallbacks = {
        EffectSearchCallbacks(this)
    }

    override val visible: StateObservable<Boolean> = subscribeState(EffectSearchResultState::visible)

    private val favoriteService: EffectFavoriteService by lazy { EffectFavoriteService() }

    /**
     * Called from onCreate. SlotComponent.hidePanel posts status 0 after it has already told
     * keyboard listeners false, so the results are hidden here with isEnabled false and no second
     * keyboard request is sent.
     */
    private fun bindEvents() {
        searchRootApi?.panelStatusHolder?.let { holder ->
            holder.status.observe(this) { status ->
                if (status == 0) {
                    setEnabledState(false)
                }
            }
        }
    }

    /**
     * If no user is logged in, the login screen is shown and next is handed to LoginResultCallback
     * instead of being called here; otherwise next runs at once with false.
     */
    private fun checkLoginThen(next: (Boolean) -> Unit) {
        if (!AccountServiceProxy.get().getAccountService().isLogin()) {
            val enterFrom = editModel.enterFrom
            LoginHelper.showLogin(activity, "video_edit_page", enterFrom ?: "", null, LoginResultCallback(next))
            return
        }
        next(false)
    }

    /**
     * Remembers effect.key in selectedKey and reports a click carrying no click time; a following
     * trySelectEffect for the same key then skips its own search-result-click report.
     */
    fun reportSearchClick(effect: EffectModel, position: Int, entry: String, isPlayerEffect: Boolean) {
        selectedKey = effect.key
        val model = EffectSearchModel(
            if (state.config.isEditorPro) "editor_pro_panel" else "edit_page_panel",
            "editing_effect",
            state.searchId,
            state.keyword,
            effect.resourceId,
            position.toString(),
            entry,
            isPlayerEffect,
            false,
            false,
            null
        )
        EditEffectReporter.reportSearchResultClick(model)
    }

    /**
     * Does nothing while a page is loading or when state says no more pages exist. The page number
     * goes unchanged to searchCoreApi.loadMore, and the response is merged as a load more.
     */
    fun loadMoreEffects(page: Int) {
        // While loadingMore is set, further pages are ignored. handleSearchResult clears the
        // flag.
        if (!state.loadingMore && state.hasMore) {
            setState { copy(loadingMore = true) }
            loadJob?.cancel()
            loadJob = lifecycleScope.launch(Dispatchers.IO) {
                handleSearchResult(searchCoreApi.loadMore(page), true)
            }
        }
    }

    /**
     * Starts a fresh search. Both jobs are cancelled before the new search starts, and its result
     * replaces rather than extends the list because handleSearchResult gets isLoadMore false.
     */
    override fun setTextAndHint(text: String, hint: String) {
        searchRootApi?.addBackEventCallback(backPressCallback)
        setState { copy(visible = true, keyword = text, hint = hint) }
        searchRootApi?.setKeyboardState(true, 8)
        show()
        searchJob?.cancel()
        loadJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.IO) {
            handleSearchResult(searchCoreApi.search(text, hint), false)
        }
    }

    /**
     * Repeats the search with the keyword and hint kept in state; a null keyword or hint becomes
     * an empty string.
     */
    fun searchCurrentKeyword() {
        val text = state.keyword
        val hint = state.hint
        setTextAndHint(text ?: "", hint ?: "")
    }

    /**
     * The back handler is removed before the visibility check, so it is unregistered even when the
     * results are already hidden. Only a visible slot is hidden, and the keyboard request (source
     * 8, as in setTextAndHint) is sent only when isEnabled is true.
     */
    override fun setEnabledState(isEnabled: Boolean) {
        searchRootApi?.removeBackEventCallback(backPressCallback)
        if (state.visible != true) {
            return
        }
        setState { copy(visible = false) }
        if (isEnabled) {
            searchRootApi?.setKeyboardState(false, 8)
        }
    }

    override fun clearFocus() {
        setState { copy(focused = false) }
    }

    override fun setListener(listener: EditEffectSearchListener) {
        this.listener = listener
    }

    override fun setQuery(keyword: String) {
        setState { copy(query = keyword) }
    }

    /**
     * Returns true only when a listener is set and its onEffectSelected returns true; with no
     * listener both reports are still sent and false is returned.
     */
    fun trySelectEffect(
        effect: EffectModel,
        position: Int,
        fromUser: Boolean,
        entry: String,
        isPlayerEffect: Boolean
    ): Boolean {
        val searchFrom = if (state.config.isEditorPro) "editor_pro_panel" else "edit_page_panel"
        val searchId = state.searchId
        val keyword = state.keyword
        val resourceId = effect.resourceId
        val sortedPosition = position.toString()
        val clickTime = System.currentTimeMillis()
        val searchModel = EffectSearchModel(
            searchFrom, "editing_effect", searchId, keyword, resourceId, sortedPosition, entry,
            isPlayerEffect, false, false, clickTime
        )
        // Attached before the reports and before the listener is called, so the listener receives
        // an effect that already carries this model with its click time.
        effect.searchModel = searchModel

        // A click already reported by reportSearchClick is not reported twice.
        if (effect.key != selectedKey) {
            EditEffectReporter.reportSearchResultClick(searchModel)
        } else {
            // Clearing the key means a second selection of the same effect is reported again.
            selectedKey = null
        }

        val config = state.config
        val key = effect.key
        val extra = EffectExtraUtils.buildExtra(effect)
        val extraParams = EffectExtraParams(95, null, null, extra)
        val isEditorPro = config.isEditorPro
        val trackSource = config.trackSource
        EditEffectReporter.reportEffectClick(
            editModel, effect, key, extraParams, position, isEditorPro, isEditorPro,
            "click_icon", trackSource ?: "", false, searchModel
        )
        val currentListener = listener
        return currentListener != null && currentListener.onEffectSelected(effect, position, fromUser)
    }

    override fun onCreate() {
        super.onCreate()
        bindEvents()
    }

    /**
     * True only while the slot is visible and key equals selectedKey; a null key matches when no
     * click is remembered.
     */
    fun isSelectedKey(key: String?): Boolean {
        return state.visible == true && selectedKey == key
    }

    /**
     * After checkLoginThen lets it proceed, toggles the effect's favourite state through
     * editFavoriteApi and then runs callback; the Boolean passed by checkLoginThen is ignored.
     */
    fun checkEntryPageAndEvaluate(
        effect: EffectModel,
        position: Int,
        entry: String,
        isPlayerEffect: Boolean,
        callback: () -> Unit
    ) {
        checkLoginThen {
            editFavoriteApi.toggleFavorite(effect)
            callback()
        }
    }

    /**
     * False when no listener is set; otherwise the listener decides.
     */
    fun isEffectSelected(effect: EffectModel, position: Int, entry: String, isPlayerEffect: Boolean): Boolean {
        val currentListener = listener
        return currentListener != null && currentListener.isEffectSelected(effect)
    }

    /**
     * Sends two events for one displayed item: the effect-show report, carrying a search model
     * with no click time, and a separate search_result_show event built from that same model.
     */
    fun reportSearchResultShow(effect: EffectModel, position: Int, entry: String, isPlayerEffect: Boolean) {
        val config = state.config
        val searchModel = EffectSearchModel(
            if (state.config.isEditorPro) "editor_pro_panel" else "edit_page_panel",
            "editing_effect",
            state.searchId,
            state.keyword,
            effect.resourceId,
            position.toString(),
            entry,
            isPlayerEffect,
            false,
            false,
            null
        )
        val isEditorPro = config?.isEditorPro ?: false
        val trackSource = config?.trackSource ?: ""
        val extraParams = EffectExtraParams(95, null, null, EffectExtraUtils.buildExtra(effect))
        EditEffectReporter.reportEffectShow(
            editModel, effect.key, null, position, isEditorPro, isEditorPro, "other",
            effect.source, effect.designerId, effect, trackSource,
            effect.recommendReason, effect.recommendRuleTags, extraParams, false, searchModel
        )

        val params = EventMapBuilder()
        params.append("search_id", searchModel.searchId)
        params.append("enter_from", searchModel.searchFrom)
        params.append("search_keyword", searchModel.searchKeyword)
        params.append("search_result_id", searchModel.searchResultId)
        params.append("token_type", searchModel.tokenType)
        // Sent as 1 only when isFirstScreen is exactly true, so false and null both give 0.
        params.appendInt(if (searchModel.isFirstScreen == true) 1 else 0, "is_first_screen")
        params.append("universal_rank", searchModel.searchUniversalRank)
        params.append("creator_search_info", searchModel.creatorSearchInfo)
        EventTracker.onEvent("search_result_show", params.map)
    }

    /**
     * Called from the IO coroutine that fetched response and writes the outcome into state. A null
     * response counts as failure, since its status code is then not 0.
     */
    fun handleSearchResult(response: EffectSearchResultResponse?, isLoadMore: Boolean) {
        val isSucceed = response?.statusCode == 0
        val effects: List<Effect> = response?.effects ?: ArrayList()

        // Duplicates by resourceId are dropped keeping the first, so ids a, b, a give a, b; the
        // list then goes through the unsupported and trending filters, which work on it in place.
        val filterEffects = effects.distinctBy { it.resourceId }.toMutableList()
        EffectListFilter.removeUnsupported(filterEffects)
        val enableNotice = SearchNoticeSetting.isEnabled()
        val isMvScene = SearchNoticeSetting.isEnabled() && !editModel.isMvThemeVideoType()
        EffectListFilter.filterTrending(filterEffects, enableNotice, isMvScene, false)

        // The emptiness check is on the unfiltered list, so a response whose effects are all
        // filtered out still takes this branch and adds no items.
        if (response != null && isSucceed && effects.isNotEmpty()) {
            val effectItems = ArrayList<SearchResultItem>()
            // On load more, new items continue the numbering of the cached ones.
            val initialOffset = if (isLoadMore) state.effects?.size ?: 0 else 0
            // For example, with 20 items already in state and 10 new ones, the new models get
            // indices 20 to 29.
            filterEffects.forEachIndexed { index, effect ->
                val model = EffectModelFactory.create(
                    index + initialOffset, effect, "trending02", editModel.creativeModel.effectEntrancePosition
                )
                val itemStatus = if (favoriteService.isFavorite(effect)) 4 else 2
                // Taken from the first asset whose resource_id matches the effect, or null when
                // none does.
                val creatorSearchInfo = response.assetList
                    ?.firstOrNull { it.resource_id == effect.resourceId }
                    ?.creatorSearchInfo
                effectItems.add(SearchResultItem(model, itemStatus, effect, creatorSearchInfo))
            }

            val prevEffects = state.effects
            // On load more, new items are appended after the list already in state.
            val mergedEffects = if (isLoadMore && prevEffects != null) ArrayList(prevEffects) else ArrayList()
            mergedEffects.addAll(effectItems)
            setState { copy(effects = mergedEffects, loadingMore = false) }

            // Only a fresh search resets the status to HIDE; a page fetch leaves the current
            // status as it was.
            if (!isLoadMore) {
                setState { copy(status = SearchResultStatus.HIDE) }
            }
        } else {
            // A failed or empty page keeps the list showing with HIDE when items already exist;
            // otherwise a successful but empty result gives EMPTY_ERROR and anything else
            // NET_ERROR.
            val status = if (isLoadMore && !state.effects.isNullOrEmpty()) {
                SearchResultStatus.HIDE
            } else if (isSucceed) {
                SearchResultStatus.EMPTY_ERROR
            } else {
                SearchResultStatus.NET_ERROR
            }
            setState { copy(status = status, loadingMore = false) }
        }
    }
}
