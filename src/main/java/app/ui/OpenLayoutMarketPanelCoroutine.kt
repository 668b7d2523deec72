package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutMarketFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestLayoutMarketItemClickListener
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel

/**
 * Opens the layout market panel for a multi-guest preview live setting.
 *
 * This function emits an event to the event model and shows the `LayoutMarketFragment`
 * as a panel, if a FragmentManager can be resolved from the data channel.
 *
 * Business Logic:
 * 1. Trace the start and end of the operation.
 * 2. Update the model's `currentPage` state.
 * 3. Emit an `OpenLayoutMarketEvent` to the event model.
 * 4. Resolve a `FragmentManager` from the data channel.
 * 5. If found, show the `LayoutMarketFragment` with a lazily initialized click listener
 *    and report a "show_all" event.
 */
suspend fun MultiGuestPreviewLiveSettingViewModel.openLayoutMarketPanel() {
    TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.openLayoutMarketPanel\$1")
    currentPage = "open_layout_market_fragment"
    // The event is emitted before any FragmentManager lookup, so it is sent even when no panel
    // opens.
    eventFlow.emit(OpenLayoutMarketEvent)
    // The listener is built only when a FragmentManager is found.
    val listener = lazy {
        MultiGuestLayoutMarketItemClickListener()
    }
    (dataChannel?.cd0(FragmentManagerState2::class.java) as FragmentManager?)?.let {
        val itemClickHandler = listener.value
        val fragment = LayoutMarketFragment()
        fragment.layoutListener = null
        fragment.pageId = pageId
        fragment.itemClickHandler = itemClickHandler
        fragment.panelCallback = null
        FragmentShowHelper.show(it, fragment, "LayoutMarketFragment", null, 0)
        var multiGuestId = ""
        var pkId = ""
        var style = 1
        // With no session the IDs are reported empty and the style is reported as 1.
        LayoutSessionStore.getSession().let { session ->
            multiGuestId = session?.switchLayoutId ?: ""
            pkId = session?.switchLayoutKey ?: ""
            style = session?.layoutStyle ?: 1
        }
        GuestSeatEventReporter.reportLayoutModuleShow(
            LayoutModuleShowMetricsModel(
                eventType = "show_all",
                switchLayoutId = multiGuestId,
                switchLayoutKey = pkId,
                fromLayoutType = style.toString(),
                supportedLayoutIds = PanelLayoutUtils.buildLayoutItems(null, false, null, null)
                    .mapNotNull { it.layoutType?.toString() },
                panelType = "origin_panel",
                pageId = pageId
            )
        )
    }
    TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.openLayoutMarketPanel\$1")
}
