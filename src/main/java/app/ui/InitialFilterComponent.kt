/*
 * Applies the filter named in the creative model's initial filter config to the image edit page,
 * at most once. applyInitialFilterConfig checks the config, opens the filter anchor panel, may
 * show a toolbar tooltip and marks the config as applied in the image edit page. It then reads the
 * available filters and registers LiveData observers, built with the config, for whichever input
 * is not ready yet. It also tries checkAndApplyFilter at once. checkAndApplyFilter waits until the
 * filters, presenter, preview panel and download are all ready, and its `applied` flag blocks any
 * repeat.
 */
package app.ui

import Y.AObserverS179S0200000_15
import android.content.Context
import com.ss.android.ugc.aweme.creative.model.InitialFilterConfig
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS542S0100000_15

class InitialFilterComponent(
    override val diContainer: DiContainer,
    val contextProvider: (() -> Context)?,
) : BaseComponent3<FilterComponent>(), FilterComponent, ApiComponentOwner {

    private val editMode: VideoPublishEditModel
        by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApi: EditPhotoModeView?
        by DiDelegates.optional(diContainer, EditPhotoModeView::class.java, null)
    private val editFilterApi: EditFilterApi
        by DiDelegates.required(diContainer, EditFilterApi::class.java, null)
    private val editTooltipApi: EditTooltipApiComponent?
        by DiDelegates.optional(diContainer, EditTooltipApiComponent::class.java, null)
    private val editFilterIndicatorApi: EditTopBarPresenter?
        by DiDelegates.optional(diContainer, EditTopBarPresenter::class.java, null)
    private val imagePresenter: ImageFilterController? by IndexedComponentDelegate(this, 0)
    private val isolateClipEditApi: StickerEditView?
        by DiDelegates.optional(diContainer, StickerEditView::class.java, null)

    /**
     * Set only after applyFilter has run in checkAndApplyFilter, so an early return there leaves
     * it false and a later call can try again.
     */
    var applied = false
    /**
     * A snapshot of the available filters taken in applyInitialFilterConfig; null or empty means
     * they have not loaded yet.
     */
    var filterList: List<FilterBean>? = null

    override fun applyInitialFilterConfig() {
        val initialFilterConfig: InitialFilterConfig = editMode.creativeModel.initialModel.filterConfig
            ?: return
        // Stops when the config is off for the edit page or has already been handled here.
        if (!initialFilterConfig.enableInEditPage || initialFilterConfig.appliedInImageEditPage) {
            ToolsLog.log(EditLogTag.DEFAULT, "applyInitialFilterConfig appliedInImageEditPage")
            return
        }
        if (initialFilterConfig.appliedInVideoEditPage) {
            return
        }
        val filterId: String? = initialFilterConfig.filterId
        // A null or empty filterId ends the call before any UI is shown.
        if (filterId == null || filterId.isEmpty()) {
            ToolsLog.log(EditLogTag.DEFAULT, "applyInitialFilterConfig initialFilterConfig is invalid")
            return
        }
        // The second argument is true only for albums with more than one image: 3 images gives
        // true, 1 image or a null album (counted as 0) gives false.
        editFilterApi.showAnchorPanel(true, (editMode.imageAlbumData?.imageList?.size ?: 0) > 1)
        val editToolbarView: EditToolbarView? = diContainer.resolveOrNull(null, EditToolbarView::class.java)
        // The tooltip appears only when both the toolbar view and the tooltip API resolve; if
        // either is missing, that step is skipped and the flow goes on.
        if (editToolbarView != null) {
            val tooltipApi = editTooltipApi
            if (tooltipApi != null) {
                val model = editMode
                ObjectContainerBuilderKt.getActivity(this)
                val onClick = AwS542S0100000_15(editToolbarView, 77)
                val tooltipText = ObjectContainerBuilderKt.getActivity(this).getString(R.string.dar)
                tooltipApi.showTooltip(FilterToolbarGuide(model, tooltipText, onClick))
            }
        }
        // Set before the filter is actually applied, so later calls to applyInitialFilterConfig
        // return at the first check. Any pending application can then arrive only through
        // checkAndApplyFilter.
        initialFilterConfig.appliedInImageEditPage = true

        ToolsLog.log(
            EditLogTag.DEFAULT,
            "applyInitialFilterConfig showAnchorPanel anchorFilterID=" + initialFilterConfig.filterId
        )

        filterList = ServiceLocator13.getInstance().filterModule().filterRepository().filterDataSource()
            .availableFilters().value
        // Filters may still be loading; retry once they arrive.
        if (filterList.isNullOrEmpty()) {
            EditorUiHelper.observeLiveData(
                ServiceLocator13.getInstance().filterModule().filterRepository().filterDataSource()
                    .availableFilters(),
                this,
                AObserverS179S0200000_15(this, initialFilterConfig, 0)
            )
        }
        // Observes presenter data only when the presenter is absent now and isolateClipEditApi
        // supplies that LiveData.
        if (imagePresenter == null) {
            isolateClipEditApi?.imagePresenterData()?.let {
                EditorUiHelper.observeLiveData(
                    it,
                    this,
                    AObserverS179S0200000_15(this, initialFilterConfig, 1)
                )
            }
        }
        // Tries right away. This returns early without side effects if any input is still missing.
        checkAndApplyFilter(initialFilterConfig)
    }

    override fun onCreate() {
        super.onCreate()
    }

    fun checkAndApplyFilter(initialFilterConfig: InitialFilterConfig) {
        if (applied) {
            return
        }
        if (filterList.isNullOrEmpty() || imagePresenter == null) {
            ToolsLog.log(EditLogTag.DEFAULT, "applyInitialFilterConfig checkAndApplyFilter availableFilters:${filterList.isNullOrEmpty()}, imagePresenter: ${imagePresenter == null}")
            return
        }
        val previewApi = editPreviewApi
        // With no preview API, or a panel the user hid, nothing is applied and `applied` stays
        // false.
        if (previewApi == null || previewApi.isPanelHiddenByUser()) {
            ToolsLog.log(EditLogTag.DEFAULT, "applyInitialFilterConfig checkAndApplyFilter user hid panel")
            return
        }
        // Matches on either resId or id; the first matching filter in list order wins.
        val anchorFilter = filterList?.firstOrNull {
            it.resId == initialFilterConfig.resId || it.id == initialFilterConfig.filterId
        }
        if (anchorFilter == null) {
            ToolsLog.log(EditLogTag.DEFAULT, "applyInitialFilterConfig filter not found")
            return
        }
        // A filter that is not downloaded yet is skipped for now, leaving `applied` false.
        if (!EffectResponseLookup.isFilterDownloaded(
                anchorFilter,
                ServiceLocator13.getInstance().filterModule().filterRepository()
            )
        ) {
            ToolsLog.log(EditLogTag.DEFAULT, "applyInitialFilterConfig downloading filter")
            return
        }

        applyFilter(initialFilterConfig, anchorFilter)
        applied = true
    }

    private fun applyFilter(
        initialFilterConfig: InitialFilterConfig,
        anchorFilter: FilterBean
    ) {
        ToolsLog.log(
            EditLogTag.DEFAULT,
            "applyInitialFilterConfig applied anchorFilterID=${initialFilterConfig.filterId}, filterID=${anchorFilter.id}"
        )

        val filterIntensity = editPreviewApi?.filterIntensityData()?.value
        // Intensity is computed only when both the intensity and the filter-state LiveData hold
        // values; otherwise -1.0f is passed on.
        val intensity = if (filterIntensity != null && editPreviewApi?.filterStateData()?.value != null) {
            FilterValueCalculator.calculateIntensity(anchorFilter, filterIntensity)
        } else {
            -1.0f
        }

        imagePresenter?.apply {
            applyFilter(intensity, anchorFilter, false)
            // Clears any filter already set before assigning the anchor filter.
            if (currentFilter != null) {
                currentFilter = null
            }
            currentFilter = anchorFilter
        }

        editPreviewApi?.onFilterApplied()
        // Reads the filter back from the presenter rather than using anchorFilter directly.
        val currentFilter = imagePresenter?.currentFilter
        // contextProvider may be null, in which case a null context is passed.
        editFilterApi.selectFilter(
            currentFilter,
            false,
            true,
            contextProvider?.invoke(),
            true,
            false,
            true,
            true
        )
        editPreviewApi?.updatePanelState(false, false, false, false)
        editFilterIndicatorApi?.showFilterIndicator(true, anchorFilter, true, true)
    }

    fun asComponent(): FilterComponent = this

    /**
     * Exposes this same instance as its API component.
     */
    override val apiComponent: ApiComponent
        get() {
            asComponent()
            return this
        }
}
