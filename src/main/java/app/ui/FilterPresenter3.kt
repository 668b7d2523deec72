/*
 * Keeps a list of filter sources, which starts with one built-in default entry, plus one selected
 * source and the current filter paired with its source. It pushes the chosen filter to the camera
 * and writes labels, ids and values into the record context. Selection requests go through
 * setFilterChosenInternal. That method may hold the filter in pendingFilter or hand it to
 * applyFilterToCamera, which builds a FilterSelection, lets selectionTransform replace it, and
 * calls the camera's setFilter. Observers registered in onCreate watch preview, zoom, flash and
 * record-panel states and toggle source enabled flags through reportFilterResult. pendingFilter
 * and pendingRecover are shared by the panel callbacks, the preview observer and the selection
 * path.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.als.LiveEvent
import com.bytedance.als.g0
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.filter.FilterBean
import java.util.Collections

/**
 * Manages the filter sources, filter selection and switching for the camera
 * recording screen, and records the chosen filters in the record context.
 */
open class FilterPresenter3<T>(
    private val useDelegateApi: Boolean,
    private val container: DiContainer,
    val buildInSource: BuildInFilterSource,
    private val selectionTransform: ((FilterSelection) -> FilterSelection)?,
    private val enabledProvider: () -> Boolean,
    configure: ((FilterConfig6) -> Unit)?
) : BaseComponent2(),
    DiContainerOwner, FilterPanelComponent2 where T : FilterPanelComponent2 {

    companion object {
        /**
         * Key for the on-top flag: init reads it from the key-value repo and onPause writes it
         * back.
         */
        const val KEY_FILTER_ON_TOP = "isFilterOnTop"
    }

    /**
     * The configure callback runs here, before the later initializers, so defaultId and
     * isDefaultAllowed are already set when buildDefaultFilterEntry runs for filterListData.
     */
    private val config = FilterConfig6().also { configure?.invoke(it) }

    private val keva: Keva = Keva.getRepo("IS_LAST_FILTER_USED_ON_TOP")
    /**
     * Resolved lazily, but the filterListData initializer reads effectController through it, so
     * the camera API must be resolvable from the container during construction.
     */
    val cameraApiComponent: LiveCameraApi by DiProvider.lazyRequired(diContainer, LiveCameraApi::class.java, null)
    val recordControlApi: RecordPanelApi? by DiProvider.lazyOptional(diContainer, RecordPanelApi::class.java, null)
    private val beautyFilterDelegateApi: BeautyFilterDelegateApi? by DiProvider.lazyOptional(diContainer, BeautyFilterDelegateApi::class.java, null)

    /**
     * Last filter applied by a selection. setFilterChosenInternal sets it and dismissFilterPanel
     * clears it; opening the drawer and showing the panel read it.
     */
    private val lastUsedFilterSource = g0<FilterBean>(null)
    /**
     * Always starts with one entry, the default source named config.defaultId. selectFilter
     * appends sources and setCurrentFilterId removes them by name.
     */
    private val filterListData = MutableLiveData<List<FilterSourceData>>().apply {
        value = Collections.singletonList(buildDefaultFilterEntry())
    }
    val selectedFilterData = MutableLiveData<FilterSourceData>()
    private val changeEventSource = EventChannel<BeautyEvent2>()
    private val switchEventSource = EventChannel<FilterSwitchEvent2>()
    private val resetEventData = MutableLiveData<Unit>()
    private val filterOnTopData = MutableLiveData<Boolean>()

    /**
     * Bean plus the source that was selected when it was chosen; setFilterChosenInternal compares
     * against it to skip repeated selections.
     */
    var currentSelection: Pair<FilterBean, FilterSourceData>? = null
    /**
     * Filter that was chosen but not yet pushed to the camera. While pendingRecover is false, new
     * selections land here instead of being applied.
     */
    private var pendingFilter: FilterBean? = null
    private var isFirstSelection = true
    private var pendingRecover = true

    private val selectionObserver = Observer<List<FilterBean>> { }

    init {
        // Falls back to false when nothing has been stored yet.
        filterOnTopData.value = keva.getBoolean(KEY_FILTER_ON_TOP, false)
    }

    // --- DI exposed properties ---

    open val apiHost: T
        get() = this as T

    open val lastUsed: g0<FilterBean>
        get() = lastUsedFilterSource

    open val filterSelectedEvent: MutableLiveData<FilterSourceData>
        get() = selectedFilterData

    open val allFilterSources: MutableLiveData<List<FilterSourceData>>
        get() = filterListData

    open val panelResetEvent: EventChannel<FilterSwitchEvent2>
        get() = switchEventSource

    open val filterChangeEvent: EventChannel<BeautyEvent2>
        get() = changeEventSource

    open val containerResetEvent: MutableLiveData<Unit>
        get() = resetEventData

    // --- Filter state updater ---

    override fun updateFilterState(
        bean: FilterBean,
        method: String,
        enabled: Boolean,
        emitEvents: Boolean,
        forceUpdate: Boolean,
        emitSwitchEvent: Boolean
    ) {
        // forceActive and fromPanel keep their false defaults on this path.
        setFilterChosenInternal(
            filter = bean,
            method = method,
            isEnable = enabled,
            emitEvents = emitEvents,
            forceUpdate = forceUpdate,
            emitSwitchEvent = emitSwitchEvent
        )
    }

    /**
     * Applies a level step to the intensity of [bean].
     */
    override fun applyFilter(bean: FilterBean, value: Int) {
        updateFilterLevel(bean, value)
    }

    /**
     * Blends two filters at the given progress.
     */
    override fun crossfadeFilters(filter1: FilterBean, filter2: FilterBean, progress: Float) {
        blendFilters(filter1, filter2, progress)
    }

    // --- FilterPanelComponent2 implementation ---

    override val selectedFilter: LiveData<FilterSourceData>
        get() = selectedFilterData

    override val filterItemsLiveData: LiveData<List<FilterSourceData>>
        get() = filterListData

    override val filterEvent: LiveEvent
        get() = switchEventSource

    override val filterToastEvent: LiveEvent
        get() = changeEventSource

    override val dismissEvent: LiveData<Unit>
        get() = resetEventData

    override val apiComponent: ComponentMarker
        get() = apiHost

    override val diContainer: DiContainer
        get() = container

    override fun containsFilter(filterId: String): Boolean {
        return isFilterOn(filterId)
    }

    override fun reportFilterResult(enabled: Boolean, filterId: String) {
        applySourceEnabledInternal(enabled, filterId)
    }

    override fun setFilterEnabled(filterId: String, enabled: Boolean) {
        applySourceInternal(filterId, enabled)
    }

    override fun setFilterIntensity(bean: FilterBean, value: Float) {
        updateFilterIntensity(bean, value)
    }

    override fun setFilterDrawerOpen(isOpen: Boolean) {
        if (isOpen) {
            // Re-selecting the current bean with forceUpdate reaches the guard that turns the
            // enable flag to false, so no switch event is dispatched. With emitEvents false it
            // also stops early whenever the selected source is enabled.
            lastUsedFilterSource.get()?.let {
                setFilterChosenInternal(
                    filter = it,
                    method = null,
                    isEnable = false,
                    emitEvents = false,
                    forceUpdate = true
                )
            }
        }
        // Records the drawer state whether or not a last-used filter exists; onPause persists it.
        filterOnTopData.value = isOpen
    }

    override fun setPanelEnabled(enabled: Boolean) {
        setChosenFilterFromStoreInternal(enabled, forceUpdate = true)
    }

    override fun setCurrentFilterId(filterId: String) {
        removeFilterFromList(filterId)
    }

    override fun showFilterPanel() {}

    /**
     * Passing null clears the camera filter with an empty label, unless the beauty delegate is
     * ready, in which case only pendingRecover is set.
     */
    override fun dismissFilterPanel() {
        currentSelection = null
        applyFilterToCamera(null)
        lastUsedFilterSource.set(null)
        resetEventData.value = Unit
    }

    override fun selectFilter(sourceData: FilterSourceData) {
        addFilterToList(sourceData)
    }

    override fun getFilterList(): StateValue<FilterBean> {
        return lastUsedFilterSource
    }

    /**
     * Handlers of type ResourceFilterHandler match by resource id. Other handlers match by an id
     * resolved from camera info, or by the literal "-1" when no current filters exist and the
     * config allows the default. Returns null when the provider's list has no value or no match.
     */
    open fun findFilterBean(sourceData: FilterSourceData): FilterBean? {
        return sourceData.verifier.let { verifier ->
            if (verifier is ResourceFilterHandler) {
                val resId = verifier.resId()
                sourceData.sourceProvider.filterInfo.filterLiveData.value
                    ?.firstOrNull { it.resId == resId }
            } else {
                val actualId = if ((
                        !cameraApiComponent.recordInfo().currentFilters().isNullOrEmpty() ||
                            !config.isDefaultAllowed
                        )
                ) {
                    verifier.resolveId(cameraApiComponent.cameraInfo())
                } else {
                    "-1"
                }
                sourceData.sourceProvider.filterInfo.filterLiveData.value
                    ?.firstOrNull { it.id == actualId }
            }
        }
    }

    override fun resetFilter() {
        pendingRecover = true
        // The filter is captured by let before reportFilterResult runs, because that call clears
        // pendingFilter through applySourceEnabledInternal. The filter is then re-applied with
        // method "recover", forceUpdate and a switch event.
        pendingFilter?.let {
            reportFilterResult(false, "build_in")
            updateFilterState(it, "recover", false, false, true, true)
        }
    }

    open fun recordFilterUsage() {
        // The four record-context lists get appended only when the current filter has an enName;
        // the selection is recorded either way.
        val filterData = currentSelection?.first
        filterData?.enName?.let {
            cameraApiComponent.recordInfo().recordContext.filterLabels.add(it)
            // Progress falls back to 0 when the current source has no value provider.
            val v = currentSelection?.second?.valueProvider?.let { valueProvider ->
                EffectResponseLookup.getFilterProgress(filterData, valueProvider)
            } ?: 0
            cameraApiComponent.recordInfo().recordContext.filterValues.add(v.toString())
            cameraApiComponent.recordInfo().recordContext.filterEnterMethod
                .add(filterData.enterMethod ?: "")
            cameraApiComponent.recordInfo().recordContext.filterCategoryKeys
                .add(filterData.categoryKey ?: "")
        }
        val filterIds = cameraApiComponent.recordInfo().recordContext.filterIds
        recordSelection(selectedFilterData.value, filterIds, filterData)
    }

    open fun recordFilterChange(filterPair: Pair<FilterBean, FilterSourceData>) {
        // Appends to the record context only when the record panel exists and its front-camera
        // state reads false; null or true skip this. applyHandler below runs in every case.
        recordControlApi?.isFrontCamera()?.let { isFront ->
            if (isFront.get() == false) {
                cameraApiComponent.recordInfo().recordContext.filterLabels
                    .add(filterPair.first.enName)
                cameraApiComponent.recordInfo().recordContext.filterIds
                    .add(filterPair.first.enName)
                val progress = EffectResponseLookup.getFilterProgress(filterPair.first, filterPair.second.valueProvider)
                cameraApiComponent.recordInfo().recordContext.filterValues
                    .add(progress.toString())
                cameraApiComponent.recordInfo().recordContext.filterCategoryKeys
                    .add(filterPair.first.categoryKey)
            }
        }
        applyHandler(filterPair.first, filterPair.second.verifier)
    }

    open fun applyHandler(bean: FilterBean, handler: FilterHandler) {
        // Hands the bean id and the camera info to the source's handler so it can save the id.
        handler.saveId(cameraApiComponent.cameraInfo(), bean.id)
    }

    /**
     * Three cases: null clears the filter with an empty label, a selection without intensity sets
     * only the label, otherwise the label and intensity are passed together.
     */
    open fun applyCameraFilter(selection: FilterSelection?) {
        if (selection == null) {
            cameraApiComponent.setFilter("")
            return
        }
        val intensity = selection.intensity
        if (intensity == null) {
            cameraApiComponent.setFilter(selection.label)
            return
        }
        cameraApiComponent.setFilter(selection.label, intensity)
    }

    open fun applyBlend(first: FilterSelection, second: FilterSelection, progress: Float) {
        cameraApiComponent.blendFilter(
            Pair(first.label, first.intensity),
            Pair(second.label, second.intensity),
            progress
        )
    }

    open fun dispatchSwitchEvent(event: FilterSwitchEvent2) {
        switchEventSource.post(event)
    }

    fun isCurrentFilterEnabled(): Boolean {
        // True only when the selected source's name is found in the list and its verifier reports
        // enabled.
        return selectedFilterData.value?.name?.let { isFilterOn(it) } ?: false
    }

    override fun onPanelShown() {
        // From here on, selections are kept in pendingFilter instead of being applied.
        // pendingFilter is set after reportFilterResult because that call resets it to null.
        pendingRecover = false
        lastUsedFilterSource.get()?.let {
            reportFilterResult(true, "build_in")
            pendingFilter = it
        }
    }

    override fun onPanelHidden() {
        dismissFilterPanel()
    }

    // --- Lifecycle ---

    override fun onCreate() {
        super.onCreate()
        // The initial source is selected before the observers are bound, so the preview observer
        // already finds selectedFilterData set.
        applyInitialSource()
        bindCameraObservers()
    }

    override fun onPause() {
        super.onPause()
        keva.storeBoolean(KEY_FILTER_ON_TOP, filterOnTopData.value ?: false)
    }

    // --- Filter selection ---

    open fun setChosenFilterFromStoreInternal(
        isEnable: Boolean,
        forceUpdate: Boolean = true,
        forceActive: Boolean = false
    ) {
        // Acts only when the selected source is not enabled. With no selected source it does
        // nothing. When no matching bean exists, the panel state and camera filter are cleared.
        if (!isCurrentFilterEnabled()) {
            val source = selectedFilterData.value ?: return
            val bean = findFilterBean(source)
            if (bean == null) {
                dismissFilterPanel()
                return
            }
            setFilterChosenInternal(
                filter = bean,
                method = null,
                isEnable = isEnable,
                emitEvents = false,
                forceUpdate = forceUpdate,
                forceActive = forceActive
            )
        }
    }

    open fun setFilterChosenInternal(
        filter: FilterBean,
        method: String?,
        isEnable: Boolean,
        emitEvents: Boolean,
        forceUpdate: Boolean = false,
        forceActive: Boolean = false,
        fromPanel: Boolean = false,
        emitSwitchEvent: Boolean = true
    ) {
        // When the selected source is enabled, or the call comes from the panel, nothing happens
        // unless emitEvents is set. In that case the selected source is reported disabled through
        // apiHost and selection continues.
        if (isCurrentFilterEnabled() || fromPanel) {
            if (!emitEvents) return
            val sel = selectedFilterData.value
            if (sel != null) {
                apiHost.reportFilterResult(false, sel.name)
            }
        }

        // Choosing the bean that is already current is a no-op unless forceUpdate is set.
        if (currentSelection?.first == filter && !forceUpdate) return

        // A forced re-selection of the same bean sets the enable flag to false, which later skips
        // recordTransition and its switch event.
        val effectiveIsEnable = if (currentSelection?.first == filter && forceUpdate) {
            false
        } else {
            isEnable
        }

        // Requires a selected source. A filter the source provider reports as not downloaded is
        // dropped before any state changes.
        val sel2 = selectedFilterData.value!!
        if (!EffectResponseLookup.isFilterDownloaded(filter, sel2.sourceProvider)) return

        val prevSelection = currentSelection

        filter.setSaveFilter2BeautySequence(!forceActive)
        filter.setEnterMethod(
            if (method.isNullOrEmpty()) "click" else method
        )

        val transition = Pair(filter, sel2)
        // currentSelection changes before the delegate check, so even a deferred filter counts as
        // current for the next comparison.
        currentSelection = transition

        run {
            if (useDelegateApi) {
                beautyFilterDelegateApi?.run {
                    if (isReady()) {
                        pendingRecover = true
                        pendingFilter = filter
                        // This return leaves setFilterChosenInternal itself, because run is
                        // inline. Recording, lastUsed, the change event and the switch event are
                        // all skipped while the delegate is ready.
                        return
                    }
                }
            }
            // The filter is applied at once only when a switch event is wanted and pendingRecover
            // is true. Example: after onPanelShown sets pendingRecover to false, the filter waits
            // here until the preview observer applies currentSelection.
            if (!emitSwitchEvent || !pendingRecover) {
                pendingFilter = filter
            } else {
                applyFilterToCamera(transition)
            }
        }

        recordFilterChange(transition)
        lastUsedFilterSource.set(transition.first)

        changeEventSource.post(
            BeautyEvent2(transition.first, sel2, emitEvents, method)
        )

        // The return inside run exits the whole method, so recordTransition runs only when the
        // effective enable flag is true, with the selection that was current before this call.
        val selection = run {
            if (!effectiveIsEnable) {
                return
            }
            prevSelection
        }

        recordTransition(selection, transition)
    }

    // --- Private implementation ---

    /**
     * Applies the selection to the camera, or defers it while the
     * beauty-filter delegate is busy.
     */
    private fun applyFilterToCamera(
        filterPair: Pair<FilterBean, FilterSourceData>?,
        overrideIntensity: Float? = null
    ) {
        if (useDelegateApi) {
            // Same delegate gate as in setFilterChosenInternal: the camera is left untouched and
            // pendingRecover is set so a later selection applies directly.
            beautyFilterDelegateApi?.run {
                if (isReady()) {
                    pendingRecover = true
                    return
                }
            }
        }
        if (filterPair == null) {
            applyCameraFilter(null)
            return
        }

        val bean = filterPair.first
        val sourceData = filterPair.second

        // Only a bean with a non-empty id other than "-1" uses the override or the provider's
        // default intensity; any other bean gets 1f. Example: updateFilterIntensity passes 0.6, so
        // 0.6 replaces the default.
        val resolvedIntensity = if (bean.id != null &&
            bean.id!!.isNotEmpty() && bean.id != "-1"
        ) {
            overrideIntensity ?: sourceData.valueProvider.defaultIntensity(bean)
        } else {
            1f
        }

        val selection = FilterSelection(
            filter = bean,
            source = sourceData,
            label = bean.label,
            intensity = resolvedIntensity
        )

        // A null transform or a null result keeps the untransformed selection.
        val finalSelection = selectionTransform?.invoke(selection) ?: selection
        applyCameraFilter(finalSelection)
    }

    private fun isFilterOn(filterId: String): Boolean {
        val source = filterListData.value
            ?.firstOrNull { it.name == filterId } ?: return false
        return source.verifier?.isEnabled() == true
    }

    private fun removeFilterFromList(filterId: String) {
        // Does nothing when the name is absent; otherwise it publishes a new filtered list so
        // observers see a changed value.
        val list = filterListData.value ?: return
        list.firstOrNull { it.name == filterId } ?: return
        filterListData.value = filterListData.value?.filter { it.name != filterId } ?: emptyList()
    }

    private fun buildDefaultFilterEntry(): FilterSourceData {
        val defaultId = config.defaultId
        val sourceProvider = buildInSource.repository
        val intensityMap = buildInSource.intensityMap
        // Reads the camera's effect controller during construction, through the lazy camera API.
        val effectManager = EffectControllerWrapper(cameraApiComponent.effectController)
        val resourceLoader = EffectResourceLoader(intensityMap, effectManager)
        val verifier = buildInSource.verifier

        return FilterSourceData(
            name = defaultId,
            sourceProvider = sourceProvider,
            valueProvider = resourceLoader,
            verifier = verifier
        )
    }

    private fun updateFilterIntensity(bean: FilterBean, f: Float) {
        // The intensity is stored on the first source whose provider finds the bean by id and
        // category. The camera is updated only when that bean is current, using the passed value
        // as an override.
        val source = filterListData.value?.firstOrNull {
            it.sourceProvider.findFilter(bean.id, bean.categoryKey) != null
        }
        source?.valueProvider?.updateIntensity(bean, f)

        val cur = currentSelection
        if (cur != null && cur.first == bean) {
            applyFilterToCamera(cur, f)
        }
    }

    private fun updateFilterLevel(bean: FilterBean, stepValue: Int) {
        val source = filterListData.value?.firstOrNull {
            it.sourceProvider.findFilter(bean.id, bean.categoryKey) != null
        }
        source?.valueProvider?.let { vp ->
            val offset = getFilterValue(bean, stepValue, vp.filterStore)
            vp.updateIntensity(bean, offset)
        }

        val cur = currentSelection
        if (cur != null && cur.first == bean) {
            applyFilterToCamera(cur)
        }
    }

    private fun blendFilters(filter1: FilterBean, filter2: FilterBean, progress: Float) {
        // Both filters take their intensity from the selected source, so a selected source must
        // exist before blending.
        val source = selectedFilterData.value!!
        val sel1 = FilterSelection(
            filter = filter1,
            source = source,
            label = filter1.label,
            intensity = source.valueProvider.defaultIntensity(filter1)
        )
        val sel2 = FilterSelection(
            filter = filter2,
            source = source,
            label = filter2.label,
            intensity = source.valueProvider.defaultIntensity(filter2)
        )

        val transformed1 = selectionTransform?.invoke(sel1) ?: sel1
        val transformed2 = selectionTransform?.invoke(sel2) ?: sel2

        applyBlend(transformed1, transformed2, progress)
    }

    private fun applyInitialSource() {
        applySourceInternal(config.defaultId)
    }

    private fun applySourceInternal(sourceName: String, setAsCurrent: Boolean = true) {
        val currentSource = selectedFilterData.value
        // Selecting the already selected name, or a name missing from the list, changes nothing.
        // Otherwise selectionObserver moves from the old source's filter data to the new one.
        if (currentSource?.name == sourceName) return

        val newSource = filterListData.value?.firstOrNull { it.name == sourceName } ?: return

        selectedFilterData.value = newSource
        currentSource?.sourceProvider?.filterInfo?.filterLiveData?.removeObserver(selectionObserver)
        newSource.sourceProvider.filterInfo.filterLiveData.observe(this, selectionObserver)
    }

    private fun applySourceEnabledInternal(enabled: Boolean, filterId: String) {
        // pendingFilter is always cleared. Enabling the selected source also dismisses the panel.
        // Example: the zoom state "enable" leads here with enabled true and clears the current
        // filter.
        pendingFilter = null
        if (selectedFilterData.value?.name == filterId && enabled) {
            dismissFilterPanel()
        }
        filterListData.value?.firstOrNull {
            it.name == filterId
        }?.verifier?.setEnabled(enabled)
    }

    private fun recordTransition(
        selection: Pair<FilterBean, FilterSourceData>?,
        target: Pair<FilterBean, FilterSourceData>
    ) {
        // A missing previous pair makes the slide go right to left.
        val prev = selection?.takeIf { it.first != null }?.let {
            Pair(it.first, it.second)
        }
        val nextTarget = Pair(target.first, target.second)

        val dir = if (prev == null) {
            SlideDirection2.RIGHT_TO_LEFT
        } else {
            // Within one source the filter position is compared, across sources the source order.
            val getPrevIdx: (Pair<FilterBean, FilterSourceData>) -> Any = if (
                prev.second.name == nextTarget.second.name
            ) {
                // In the same-source branch both pairs are looked up through the previous pair's
                // source. Whichever lookup applies, its result must be a Number or the casts below
                // throw.
                val prevSource = prev.second
                { prevSource.getFilter(it.first) }
            } else {
                { it.second.indexOfFilter(it.first) }
            }

            val prevIdx = getPrevIdx(prev) as Number
            val nextIdx = getPrevIdx(nextTarget) as Number

            // Equal positions also slide right to left. Example: previous index 3 and next index 1
            // give LEFT_TO_RIGHT.
            if (prevIdx.toInt() <= nextIdx.toInt()) {
                SlideDirection2.RIGHT_TO_LEFT
            } else {
                SlideDirection2.LEFT_TO_RIGHT
            }
        }

        dispatchSwitchEvent(
            FilterSwitchEvent2(prev, nextTarget, dir)
        )
    }

    private fun bindCameraObservers() {
        // On "enable", with neither a current nor a pending filter, the selection is rebuilt from
        // the selected source. Otherwise currentSelection is pushed to the camera and both pending
        // markers are reset.
        cameraApiComponent.previewState().observe(this, { state ->
            if (state == "enable") {
                val cur = currentSelection
                val pend = pendingFilter
                if (cur == null && pend == null) {
                    setChosenFilterFromStoreInternal(true, forceUpdate = true)
                } else {
                    applyFilterToCamera(cur)
                    pendingRecover = false
                    pendingFilter = null
                }
            }
        })

        // "enable" reports the selected source enabled, which dismisses the panel; any other
        // non-null state reports it disabled; null is ignored. The flash observer below follows
        // the same rule.
        cameraApiComponent.zoomState().observe(this, { state ->
            if (state == "enable") {
                selectedFilterData.value?.let {
                    reportFilterResult(true, it.name)
                }
            } else if (state != null) {
                selectedFilterData.value?.let {
                    reportFilterResult(false, it.name)
                }
            }
        })

        cameraApiComponent.flashState().observe(this, { state ->
            if (state == "enable") {
                selectedFilterData.value?.let {
                    reportFilterResult(true, it.name)
                }
            } else if (state != null) {
                selectedFilterData.value?.let {
                    reportFilterResult(false, it.name)
                }
            }
        })

        // Record-panel observers are bound only when the container already holds that API. Loading
        // or active recording disables the selected source, false enables it, and null is ignored.
        if (diContainer.hasInstance(RecordPanelApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordPanelApi::class.java) { record ->
                record.loadingState().observe(this, { loading ->
                    if (loading == true) {
                        selectedFilterData.value?.let {
                            reportFilterResult(false, it.name)
                        }
                    } else if (loading == false) {
                        selectedFilterData.value?.let {
                            reportFilterResult(true, it.name)
                        }
                    }
                })
                record.recordState().observe(this, { active ->
                    if (active == true) {
                        selectedFilterData.value?.let {
                            reportFilterResult(false, it.name)
                        }
                    } else if (active == false) {
                        selectedFilterData.value?.let {
                            reportFilterResult(true, it.name)
                        }
                    }
                })
            }
        }
    }

    private fun addFilterToList(sourceData: FilterSourceData) {
        val list = filterListData.value
        // Sources with a name already in the list are ignored. The list is copied so the LiveData
        // receives a new instance.
        if (list?.any { it.name == sourceData.name } == true) return

        val newList = filterListData.value?.let {
            ArrayList(it)
        } ?: ArrayList<FilterSourceData>()

        newList.add(sourceData)
        filterListData.value = newList
    }
}
