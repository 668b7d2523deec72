/*
 * Presenter for the filter panel. On create it starts loading filter resources and observes the
 * resource view model's LiveData, turning each change into a FilterPanelStates update or a re-run
 * of filter selection. Selecting a filter reads an intensity marker from the item's extra config
 * and then shows or hides the seek bar. Dragging the seek bar writes the selected slot's value,
 * and releasing it pushes the intensity to the filter controller and reports an event. Every state
 * change goes through setState with copy, so any field that is not named keeps its previous value.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

/**
 * Filter panel presenter: connects [FilterPanelStates] with the [FilterComposerFragment] scene
 * and handles filter selection, intensity adjustment and deletion.
 */
class FilterPanelComponent(
    sceneHost: SceneHost3,
    private val hostActivity: Activity,
    override val diContainer: DiContainer,
) :
    EditPresenter<PanelMarker, FilterComposerFragment, FilterPanelStates, FilterPanelSceneActions>(sceneHost, diContainer, true),
    PanelMarker {

    /**
     * The injected dependencies are nullable, and every use goes through safe calls, so a missing
     * binding turns the matching step into a no-op.
     */
    val filterDataApi: ResourcePanelViewModel? by inject(diContainer, ResourcePanelViewModel::class.java, null)

    val editFavoriteApi: EffectSearchService? by inject(diContainer, EffectSearchService::class.java, null)

    val panelContext: FilterPanel? by inject(diContainer, FilterPanel::class.java, null)

    private var panelView: FilterComposerFragment? = null
    private var hasPendingState = false
    /**
     * Evaluated only once, when the presenter is constructed, so it does not follow later changes
     * of the edit model.
     */
    private val isEditModelReady: Boolean = CreateTemplateChecker.isCreateTemplate(editModel)

    /**
     * Re-read from the provider on each access, so two reads within one method can return
     * different models.
     */
    private val editModel: VideoPublishEditModel?
        get() = EditModelProvider.getEditModelProvider().editModel
    private val editorContext: EditorContext2?
        get() = currentEditorContext()

    override fun onCreate() {
        super.onCreate()
        // The load runs in a coroutine, and the observers below are registered in the same call,
        // so values the load posts reach them once the lifecycle allows.
        launchDataLoad()
        observeLiveData()
    }

    /** Hides the intensity controls. */
    private fun resetFilter() {
        // Only the seek bar fields are reset; progressDot and currentCategory keep their values.
        setState { copy(showSeekBar = false, seekParProgress = 0) }
    }

    private fun launchDataLoad() {
        lifecycleScope.launch {
            filterDataApi?.fetchFilterResources()
        }
    }

    /** Observes the filter data LiveData and forwards changes. */
    private fun observeLiveData() {
        // Both the title observer and the errorMessage observer write currentCategory, so
        // whichever fires last decides the value.
        filterDataApi?.categoryTitle?.observe(this) {
            notifyCurrentFilter()
        }
        filterDataApi?.errorMessage?.observe(this) {
            notifySelectedId(it)
        }
        // A new resource map re-runs selection using the current category title as the resource
        // id.
        filterDataApi?.resourceMap?.observe(this) {
            onFilterSelected(filterDataApi?.categoryTitle?.value)
        }
        // Selection events are delivered with Lifecycle.State.RESUMED passed as the state.
        filterDataApi?.itemSelectedEvent?.LJII(this, Lifecycle.State.RESUMED) {
            onFilterSelected(it)
        }
    }

    /** Builds the actions the scene calls back into. */
    override fun createSceneActions(): Function0<FilterPanelSceneActions> = {
        FilterPanelSceneActions(
            onStartSeek = {},
            onSeekBarProgressChange = ::adjustFilterIntensity,
            onStopSeek = ::applyIntensityAndReport,
            deleteFilter = ::deleteCurrentFilter,
            onCancelClick = {
                setState { FilterPanelStates() }
            },
        )
    }

    override fun createInitialState(): Function0<FilterPanelStates> = { FilterPanelStates() }

    /**
     * The created fragment is kept in panelView because the category lookups read its
     * composerView; before the factory runs, those lookups find nothing.
     */
    override fun createSceneFactory(): Function0<FilterComposerFragment> = {
        FilterComposerFragment().also { panelView = it }
    }

    /** Apply intensity to selected slot resource and persist into extras. */
    private fun applyFilterIntensity(resourceId: String) {
        val slot = editorContext?.getSelectedSlot()
        // Falls back to 0.8f when there is no selected slot, filter segment or stored intensity.
        val currentIntensity = slot?.let { getFilterSegment(it) }?.let { getFilterIntensity(it) } ?: 0.8f
        if (ConditionCheck.check(editModel)) {
            // Each config of the matching item overwrites the same extra, so the last config wins.
            // A second value of 100 or 0 is kept, and anything else becomes 80; for example, 50
            // becomes 80.
            panelView?.composerView?.categoryList?.forEach { category ->
                category.items?.firstOrNull { it.resourceId == resourceId }?.let { item ->
                    parseFilterConfig(item.extra ?: "")?.forEach { config ->
                        val intensityValue = if (config.second == 100) {
                            100
                        } else if (config.second == 0) {
                            0
                        } else {
                            80
                        }
                        slot?.let { getFilterSegment(it) }
                            ?.setExtra("filter_business_intensity", intensityValue.toString())
                    }
                }
            }
        }
        // Reads the marker back from the slot; a missing or non-numeric value counts as 80.
        val parsedValue = slot?.let { getFilterSegment(it) }
            ?.getExtra("filter_business_intensity")
            ?.toIntOrNull() ?: 80
        // A marker of 0 hides the intensity controls instead of showing them.
        if (parsedValue == 0) {
            resetFilter()
            return
        }
        setState {
            // A stored intensity of 0.65f gives a progress of 65, while the dot shows the marker,
            // for example 80.
            copy(showSeekBar = true, seekParProgress = (currentIntensity * 100).toInt(), progressDot = parsedValue)
        }
    }

    /** Commit intensity to editor model and emit mob report. */
    fun applyIntensityAndReport(value: Int) {
        // The intensity sent to the controller is read from the slot, and the value argument is
        // used only in the report.
        val slot = editorContext?.getSelectedSlot()
        val filterController = EditModelProvider.getEditModelProvider().filterController
        if (filterController != null) {
            val intensity = slot?.let { getFilterSegment(it) }?.let { getFilterIntensity(it) } ?: 0.8f
            val resId = slot?.let { getFilterResourceId(it) }.orEmpty()
            // For example, 0.8f becomes 80 when it is passed to setIntensity.
            val scaled = (intensity * 100).toInt()
            val bean = FilterBean()
            bean.resId = resId
            filterController.editPreviewApi?.getIntensityData()?.value?.setIntensity(bean, scaled)
        }
        // Empty when no filter segment is selected; the action is still dispatched.
        val uuid = slot?.let { getFilterSegment(it) }?.uuid.orEmpty()
        editorContext?.let {
            ClipPredicate.dispatch(it, ActionMsg(OperationType2.ADJUST_FILTER.nameId, uuid, uuid))
        }
        // Without an edit model the report is skipped, but the controller update and the dispatch
        // above have already run.
        val editModel = this.editModel ?: return
        val categoryTitle = filterDataApi?.categoryTitle?.value.orEmpty()
        // The composer filter is looked up by the category title, and its extras give the tab name
        // used in the report.
        val composerFilter = editorContext?.let { model ->
            val nleModel = EditorUtils.getNleModel(model)
            findComposerFilterByKey(nleModel, categoryTitle)
        }
        val category = editorContext?.let { model ->
            val nleModel = EditorUtils.getNleModel(model)
            findComposerFilterByKey(nleModel, categoryTitle)?.getExtra("filter_category")
        }.orEmpty()
        val report = mutableMapOf<String, String>(
            "tab_name" to category,
            "filter_id" to categoryTitle,
            "filter_name" to composerFilter?.LJII().orEmpty(),
            "filter_value" to value.toString(),
        )
        FilterReporter.report(editModel, report)
        EventTracker43.trackEventAll("adjust_ep_filter_config", report)
    }

    /** Applies the filter's intensity if the current category shows filters, otherwise resets the panel. */
    fun onFilterSelected(resourceId: String?) {
        val id = resourceId.orEmpty()
        // The resource map is keyed by the errorMessage value, with an empty string used when that
        // value is null.
        val hasItems = filterDataApi?.resourceMap?.value?.get(filterDataApi?.errorMessage?.value ?: "")
        ToolsLog.logDebug(LogTag2.editorTag, "EditorProFilter id=$resourceId, showFilters=$hasItems")
        // The controls are reset when that map entry is null or empty, or when no resource id is
        // given.
        if (hasItems.isNullOrEmpty() || resourceId.isNullOrEmpty()) {
            resetFilter()
        } else {
            applyFilterIntensity(id)
        }
    }

    /** Pushes the given value into the panel state. */
    fun notifySelectedId(resourceId: String?) {
        // Overwrites the same currentCategory field that notifyCurrentFilter writes.
        setState { copy(currentCategory = resourceId) }
    }

    /** Forwards current filter category to state. */
    fun notifyCurrentFilter() {
        val current = filterDataApi?.categoryTitle?.value
        setState { copy(currentCategory = current) }
    }

    /** Applies the seek bar intensity to the selected filter slot. */
    fun adjustFilterIntensity(intensity: Int) {
        val slot = editorContext?.getSelectedSlot()
        // Returns early when there is no editor context, and also when no track is found for the
        // slot.
        val track = editorContext?.let { EditorUtils.getNleModel(it).getTrackBySlot(slot) } ?: return
        val isFromMagic = isFromEpMagic(slot)
        val isEnabled = track.LJIIJJI()
        // Proceeds only when the slot comes from EP magic or the track reports as enabled.
        if (!isFromMagic && !isEnabled) {
            return
        }
        // Seek progress is scaled to a fraction, so 45 is sent as 0.45f and committed immediately.
        editorContext?.getSlotEditor()?.updateSlotVolume(isFromMagic, slot, intensity / 100f, true, CommitMode.COMMIT)
        setState { copy(seekParProgress = intensity) }
    }

    /** Deletes the selected filter. */
    fun deleteCurrentFilter() {
        val slot = editorContext?.getSelectedSlot() ?: return
        // Deletion needs a non-empty category title as well as a selected slot.
        filterDataApi?.categoryTitle?.value?.takeIf { it.isNotEmpty() } ?: return
        EditModelProvider.getEditModelProvider().filterController?.let { filterCtx ->
            val track = editorContext?.currentTrack
            editorContext?.player?.pause(false)
            val nleModel = editorContext?.let { EditorUtils.getNleModel(it) }
            // The selected slot is read again here, so removal uses the editor's selection at this
            // moment.
            val slotBinding = editorContext?.getSelectedSlot()
            filterCtx.removeFilter(nleModel, track, slotBinding)
            // Magic slots also get a delete event on the editor bus.
            if (isFromEpMagic(slot)) {
                editorContext?.getEventBus()?.post(
                    DeleteSlotEvent(TrackType.FILTER, track, slot),
                    "delete_slot_event",
                    false,
                )
            }
        }
        // The search keyword is cleared even when no filter controller is available.
        filterDataApi?.setSearchKeyword(null)
    }

    /** Stores the filter's category in the slot extras if it is not set yet. */
    fun refreshFilterCategory(slot: NLETrackSlot) {
        val filter = getFilterSegment(slot) ?: return
        // A category that is already stored is never overwritten.
        if (hasExtra(filter, "filter_category")) return
        val nodeId = getFilterSegment(slot)?.LJI()?.LIZLLL().orEmpty()
        // An empty string is stored when no category contains the resource.
        val category = resolveCategoryName(nodeId).orEmpty()
        getFilterSegment(slot)?.setExtra("filter_category", category)
    }

    /** Picks the category that holds [resourceId], preferring the selected tab's category. */
    private fun resolveCategoryName(resourceId: String?): String? {
        if (resourceId.isNullOrBlank()) return null
        // Lists the titles of all categories whose items include the resource; categories with
        // empty titles are skipped.
        val matchCategories = mutableListOf<String>()
        panelView?.composerView?.categoryList?.forEach { category ->
            val item = category.items?.firstOrNull { it.resourceId == resourceId }
            if (item != null && TextChecks.isNotEmpty(category.categoryTitle)) {
                matchCategories.add(category.categoryTitle ?: "")
            }
        }
        if (matchCategories.isEmpty()) return null
        val tab = panelView?.composerView?.resourceMultiTab?.findViewById<TabLayout4>(R.id.o5s)
        // When the tab view is missing, the position defaults to 0.
        val current = panelView?.composerView?.categoryNameAt(tab?.selectedTabPosition ?: 0).orEmpty()
        // If matches are [A, B] and the selected tab is B, the result is B; if the selected tab is
        // C, the first match, A, is returned.
        if (!matchCategories.contains(current)) {
            return matchCategories.getOrNull(0)
        }
        return current
    }
}
