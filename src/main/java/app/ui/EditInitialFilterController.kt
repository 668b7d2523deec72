/*
 * Applies a preconfigured initial filter to the video edit page, at most once. refresh() checks
 * the config's flags and filter id, makes the filter UI visible, and shows a toolbar guide when
 * both the toolbar and the tooltip API resolve. It then marks the config as handled, seeds
 * availableFilters from the timeline's filter LiveData and observes it. On every emission, and
 * once directly, checkAndApplyFilter() looks for a matching filter, and the applied flag stops any
 * further attempts.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.InitialFilterConfig
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class EditInitialFilterController(
    override val diContainer: DiContainer,
    val contextProvider: (() -> Context)?
) : BaseComponent2<RefreshableView>(), RefreshableView, DiContainerOwner {

    private val editModel by diContainer.buildRequired<VideoPublishEditModel>()
    private val editPreviewApi by diContainer.buildOptional<PhotoModeView>()
    private val editFilterApi by diContainer.buildRequired<EditFilterApi>()
    private val editFilterIndicatorApi by diContainer.buildOptional<EditTopBarPresenter>()
    private val editTooltipApi by diContainer.buildOptional<FilterPanelApi>()

    /**
     * Becomes true on the first non-empty filter list, whether or not a match is then applied, so
     * later LiveData emissions cause no further attempts.
     */
    var applied = false
    /**
     * Latest filter list from the timeline; null or empty makes checkAndApplyFilter wait for the
     * next emission.
     */
    var availableFilters: List<FilterBean>? = null

    override val apiComponent: ComponentMarker
        get() {
            asComponent()
            return this
        }

    override fun asComponent(): RefreshableView {
        return this
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun refresh() {
        // A model with no initial filter config ends the refresh here without logging.
        val initialFilterConfig = editModel.creativeModel.initialModel.filterConfig ?: return
        // Skips when the config is disabled for the edit page or was already handled by an earlier
        // refresh.
        if (!initialFilterConfig.enableInEditPage || initialFilterConfig.appliedInVideoEditPage) {
            ToolsLog.info(EditLogTag.DEFAULT, "applyInitialFilterConfig appliedInVideoEditPage")
            return
        }
        if (initialFilterConfig.appliedInImageEditPage) {
            return
        }
        val anchorFilterId = initialFilterConfig.filterId
        if (anchorFilterId.isNullOrEmpty()) {
            ToolsLog.info(EditLogTag.DEFAULT, "applyInitialFilterConfig initialFilterConfig is invalid")
            return
        }

        editFilterApi.updateVisibility(true, false)
        editPreviewApi?.configure(false, false, false, false)

        // Show the filter guide only when both the toolbar and the tooltip API are available
        val categories = diContainer.resolve<EditToolbarView>()
        if (categories != null) {
            val tooltipApi = editTooltipApi
            if (tooltipApi != null) {
                val model = editModel
                val context = requireContext()
                val onClick = { categories.showFilterPanel() }
                val guideText = context.getString(R.string.dlp)
                tooltipApi.showToolbarGuide(FilterToolbarGuide(model, guideText, onClick))
            }
        }

        // The flag is set before the filter is actually applied, so a second refresh returns at
        // the check above and never registers a second observer.
        initialFilterConfig.appliedInVideoEditPage = true
        ToolsLog.info(
            EditLogTag.DEFAULT, buildString {
                append("applyInitialFilterConfig showAnchorPanel anchorFilterID=")
                append(initialFilterConfig.filterId)
            }
        )

        // Seeding with the current value lets the direct call below apply at once if the list is
        // already loaded; the observer covers lists that arrive later.
        availableFilters = ServiceLocator.getInstance().editorService.editorSession.timeline.filterLiveData.value
        ServiceLocator.getInstance().editorService.editorSession.timeline.filterLiveData.observe(this) { filters ->
            availableFilters = filters
            checkAndApplyFilter(initialFilterConfig)
        }

        checkAndApplyFilter(initialFilterConfig)
    }

    fun checkAndApplyFilter(initialFilterConfig: InitialFilterConfig) {
        if (applied) return
        if (availableFilters.isNullOrEmpty()) {
            ToolsLog.info(EditLogTag.DEFAULT, "applyInitialFilterConfig checkAndApplyFilter availableFilters:${availableFilters.isNullOrEmpty()}")
            return
        }
        applied = true
        // The first filter whose resId or id matches wins; for example, a config with a null
        // filterId still matches by resId.
        val matchedFilter = availableFilters?.firstOrNull {
            it.resId == initialFilterConfig.resId || it.id == initialFilterConfig.filterId
        }
        if (matchedFilter == null) {
            ToolsLog.info(EditLogTag.DEFAULT, "applyInitialFilterConfig filter not found")
            return
        }

        // Returns when the matched filter is not downloaded; because applied is already true, a
        // later emission does not retry.
        if (!isFilterDownloaded(matchedFilter, ServiceLocator.getInstance().editorService.editorSession)) {
            ToolsLog.info(EditLogTag.DEFAULT, "applyInitialFilterConfig downloading filter")
            return
        }

        ToolsLog.info(
            EditLogTag.DEFAULT, buildString {
                append("applyInitialFilterConfig applied anchorFilterID=")
                append(initialFilterConfig.filterId)
                append(", filterID=")
                append(matchedFilter.id)
            }
        )
        // Applied with fromUser false and history recording on, then mirrored on the optional
        // indicator with a loading state.
        editFilterApi.applyFilter(matchedFilter, fromUser = false, recordHistory = true, context = contextProvider?.invoke(), showToast = true, false, true, true)
        editFilterIndicatorApi?.applyFilterPanel(showLoading = true, filterBean = matchedFilter, recordHistory = true, true)
    }
}
