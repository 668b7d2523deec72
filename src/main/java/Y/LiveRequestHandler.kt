/*
 * Consumes network responses, with kind choosing the handler and the constructor fields meaning
 * different things per path: for kind 0 target is a MultiGuestPreviewLiveSettingViewModel and
 * position a layout position, for kind 1 target is a ViewState10 and position a request index. The
 * panel-layout path reports a click layout-module-show metric and updates the view model's state,
 * taking layout data from the server on success and from the current LayoutSessionStore session on
 * failure. The search-suggestion path tags each suggestion entity with request, keyword,
 * impression and source fields, then hands the response to its owner. Any other kind does nothing.
 */
package Y

import X.ApiResponse
import X.AudioStateHelper
import X.Consumer2
import X.FlowUtilsKt2
import X.GuestSeatEventReporter
import X.LayoutModuleShowMetricsModel
import X.LayoutSessionStore
import X.Logger20
import X.PickerConfig
import X.PickerMediaSource
import X.StringBuilderUtils
import X.TraceSection
import X.ViewState10

import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugResponse
import com.google.gson.k
import com.google.gson.n

import kotlin.jvm.internal.AwS14S0002000_26
import kotlin.jvm.internal.AwS36S0001000_26

import webcast.api.linkmic_multi_guest.GuideLayoutUpdateResponse

class LiveRequestHandler(
    var keyword: String,
    var source: String,
    var position: Int,
    var target: Any?,
    val kind: Int,
) : Consumer2 {

    private fun handlePanelLayoutResponse(value: Any?) {
        TraceSection.begin("MultiGuestPreviewLiveSettingViewModel@4186.updatePanelLayoutType\$2")
        // The response may be null here; isSuccess decides which branch runs.
        val response = value as ApiResponse?
        val viewModel = target as MultiGuestPreviewLiveSettingViewModel
        if (AudioStateHelper.isSuccess(response)) {
            val positionText = position.toString()
            val roomLayoutData = (response!!.data as GuideLayoutUpdateResponse.ResponseData).roomLayoutData
            // Missing layout fields fall back to empty strings, so the metric never carries null
            // for the id or key.
            val layoutId = roomLayoutData?.layout?.layoutId ?: ""
            val layoutKey = roomLayoutData?.layout?.layoutKey ?: ""
            val panelType = roomLayoutData?.layout?.multiGuestLayoutExtra?.currentPanelLayoutType
            // A missing panel type becomes the text "null" rather than failing.
            val panelTypeText = panelType.toString()
            val layoutItems = PickerMediaSource.buildLayoutItems(null, false, null, null)
            val layoutTypes = ArrayList<String>()
            // Each picker config contributes its layout type as text to the metric's list.
            for (item in layoutItems as List<PickerConfig>) {
                layoutTypes.add(item.layoutType.toString())
            }
            val pageId = viewModel.pageId
            GuestSeatEventReporter.reportLayoutModuleShow(
                LayoutModuleShowMetricsModel("click", keyword, source, positionText, layoutId, layoutKey,
                    panelTypeText, "1", layoutTypes, "origin_panel", pageId)
            )
            val maxPosition = roomLayoutData?.layout?.multiGuestLayoutExtra?.currentMaxPosition ?: 0
            // For example, a max position of 4 gives index 3; a missing value falls back to 0 and
            // so gives -1.
            val maxIndex = maxPosition - 1
            FlowUtilsKt2.update(viewModel.state, AwS36S0001000_26(maxIndex, 8))
            val channel = viewModel.dataChannel
            if (channel != null) {
                // The event carries the current session's panel layout type, or 1 when there is no
                // session or type, and is posted only if the view model has a data channel.
                val layoutType = LayoutSessionStore.current()?.panelLayoutType ?: 1
                channel.post(PanelLayoutTypeChangeEvent::class.java, layoutType)
            }
        } else {
            Logger20.e(
                "MultiGuestPreviewLiveSettingViewModel",
                StringBuilderUtils.release(
                    StringBuilderUtils.newStringBuilder()
                        .append("updatePanelLayoutType fail, statusCode: ")
                        .append(response?.statusCode?.toString() ?: "null")
                )
            )
            val session = LayoutSessionStore.current()
            // String templates turn a missing session into the text "null" for these fields.
            val sessionKeyword = "${session?.keyword}"
            val sessionSource = "${session?.source}"
            val sessionType = "${session?.currentPanelLayoutType()}"
            val layoutItems = PickerMediaSource.buildLayoutItems(null, false, null, null)
            val layoutTypes = ArrayList<String>()
            for (item in layoutItems as List<PickerConfig>) {
                layoutTypes.add(item.layoutType.toString())
            }
            val pageId = viewModel.pageId
            GuestSeatEventReporter.reportLayoutModuleShow(
                LayoutModuleShowMetricsModel("click", sessionKeyword, sessionSource, sessionType, "0", layoutTypes,
                    "origin_panel", pageId, 112)
            )
            // On failure the state is rebuilt from local data: the guest index for the position
            // and the last index of that position's layout config.
            val findIndex = viewModel.findGuestIndex(position)
            val lastIndex = viewModel.layoutConfigs.getConfig(position).maxPosition - 1
            FlowUtilsKt2.update(viewModel.state, AwS14S0002000_26(findIndex, lastIndex, 4))
        }
        TraceSection.end("MultiGuestPreviewLiveSettingViewModel@4186.updatePanelLayoutType\$2")
    }

    private fun handleSearchSugResponse(value: Any?) {
        TraceSection.begin("LiveSearchSugPresenter@b42.sendRequest\$1")
        val response = value as LiveSearchSugResponse
        val sugList: List<LiveSearchSugEntity>? = response.sugList
        if (sugList != null) {
            for (entity in sugList) {
                entity.requestId = response.requestId
                entity.keyword = keyword
                // The impression id is read from log_pb once and cached on the response
                if (response.cachedRequestId == null) {
                    // Any exception while reading impr_id yields null, which is then turned into
                    // an empty string before caching.
                    val impressionId = try {
                        val logPb: n? = response.logPb
                        val imprIdElement: k? = logPb?.LJJIIJ("impr_id")
                        imprIdElement?.LJIJ() ?: ""
                    } catch (e: Throwable) {
                        null
                    }
                    val imprIdText = (impressionId as String?) ?: ""
                    response.cachedRequestId = imprIdText
                }
                // Every entity in the list shares the impression id cached on the response.
                entity.imprId = response.cachedRequestId ?: ""
                entity.source = source
            }
        }
        // Here target must be a ViewState10; the cast fails otherwise.
        val viewState = target as ViewState10
        // Deliver only when this is still the presenter's current request
        if (viewState.requestIndex == position) {
            viewState.owner.onSugResponse(response)
        }
        TraceSection.end("LiveSearchSugPresenter@b42.sendRequest\$1")
    }

    // kind selects which response handler this consumer runs
    override fun accept(value: Any?) {
        when (kind) {
            0 -> handlePanelLayoutResponse(value)
            1 -> handleSearchSugResponse(value)
        }
    }
}
