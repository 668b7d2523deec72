/*
 * Runs the suggestion panel of the effect search. It builds the state and actions handed to its
 * fragment, and fetches suggestions for a keyword on the IO dispatcher. The results are published
 * both into its own state and to the middle page API. Visibility follows flag 8 on the shared
 * search presenter. observeState, started in onCreate, keeps panel visibility in step with flag
 * changes.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.editeffect.search.middleware.sug.SearchSugResponse
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class EditEffectSearchPanel(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<StickerBarApiComponent, EditEffectSearchSugFragment, EditEffectSearchSugStates, EditEffectSearchSugActions>(
    sceneHost
),
    DiContainerOwner, StickerBarApiComponent {

    companion object

    val searchMiddlePageApi by DiProvider.resolveNullable<IEditEffectSearchApi>()
    private val searchCoreApi by DiProvider.resolveNullable<IEditEffectSearchCoreApi>()
    val searchRootApi by DiProvider.resolveNullable<EditEffectSearchPanelApi>()

    private var showTimeMillis: Long? = null

    /**
     * Each call reads the flags afresh, so the value tracks the current flags; it is false when no
     * panel or presenter is resolved.
     */
    private val visibleProvider: () -> Boolean = {
        searchRootApi?.presenter?.hasFlag(8) == true
    }

    private val statesProvider: () -> EditEffectSearchSugStates = {
        EditEffectSearchSugStates(
            isVisibleProvider = visibleProvider
        )
    }

    private val actionsProvider: () -> EditEffectSearchSugActions = {
        EditEffectSearchSugActions(
            search = ::fetchSugList,
            mobSugItemEvent = ::forwardSugItemEvent
        )
    }

    override fun statesFactory(): () -> EditEffectSearchSugStates {
        return statesProvider
    }

    override fun actionsFactory(): () -> EditEffectSearchSugActions = actionsProvider

    override fun onCreate() {
        super.onCreate()
        observeState()
    }

    override fun show() {
        super.show()
        // Showing also calls setKeyboardState with true on the search root and records the show
        // time.
        searchRootApi?.setKeyboardState(true, 4)
        showTimeMillis = System.currentTimeMillis()
    }

    fun fetchSugList(keyword: String) {
        searchCoreApi?.sugRepository?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                // A failed fetch becomes null. That yields an empty list in state and skips the
                // middle page update.
                val response = it.fetchSug(keyword).getOrNull()

                toSugEntities(response).let { entityList ->
                    dispatch { copy(sugEntityList = entityList) }

                    // The middle page gets the same capped list, plus whether the response's
                    // config marks it as a predicted suggestion.
                    response?.let { resp ->
                        searchMiddlePageApi?.onSugResponseUpdate(
                            SugModel(
                                keyword = keyword,
                                isSugPredicting = resp.sugConfig?.isPredictSug == true,
                                entityList = entityList
                            )
                        )
                    }
                }
            }
        }
    }

    private fun observeState() {
        searchRootApi?.presenter?.let { presenter ->
            presenter.flagsState.observe(this) { presenter.updatePanelVisibility(this) }
        }
        searchRootApi?.selectedText?.state?.observe(this) { }
    }

    fun forwardSugItemEvent(sugItemParam: EditEffectSearchSugMobParam) {
        searchRootApi?.forwardSugItemEvent(sugItemParam)
    }

    fun toSugEntities(response: SearchSugResponse?): List<SearchSugEntity> {
        if (response == null) return emptyList()

        // Keeps at most the first 10 suggestions, so 15 become 10, and edits those entity objects
        // in place. Each gets position -1 and the response's predict flag and keyword. A missing
        // list gives an empty one.
        return response.sugList?.take(10)?.onEach { entity ->
            entity.position = -1
            entity.isPredictSug = response.sugConfig?.isPredictSug == true
            entity.keyword = response.keyword
        } ?: emptyList()
    }
}
