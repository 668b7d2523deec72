/*
 * Handles a click on a layout item in the layout market fragment. In a playbook scene it reports a
 * "click" event for "show_all_panel" and starts selectLayout with only cancellation routed back to
 * the fragment. Otherwise selectLayout routes confirm, cancel and no-dialog outcomes to the
 * fragment. A null itemClickHandler makes the switch call do nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutMarketFragment

class MarketLayoutItemClickListener(
    private val fragment: LayoutMarketFragment
) : PanelItemClickListener {

    override var position: Int = 0
    override var lastIndex: Int = 0
    override var sourceTag: String = ""
    override var pageTag: String = ""

    override fun onItemClick(
        index: Int,
        layoutInfo: LayoutInfo4
    ) {
        // Special handling for playbook scene
        if (PlaybookChecker.isPlaybookScene(fragment.pageId)) {
            LinkMicManager.getInstance().controller.let { controller ->
                val currentLayoutId = controller.switchLayoutId
                val currentLayoutKey = controller.switchLayoutKey
                val currentLayoutName = controller.panelLayoutType.toString()
                val newLayoutId = layoutInfo.layoutType.toString()
                // A null item list is reported as an empty list of IDs.
                val supportedLayoutIds =
                    fragment.getLayoutItems()?.mapNotNull { it.layoutType?.toString() } ?: listOf()
                // A null pageId is reported as "unknown".
                val pageId = fragment.pageId ?: "unknown"
                GuestSeatEventReporter.reportLayoutModuleShow(
                    LayoutModuleShowMetricsModel(
                        "click",
                        currentLayoutId,
                        currentLayoutKey,
                        currentLayoutName,
                        "",
                        "",
                        newLayoutId,
                        "1",
                        supportedLayoutIds,
                        "show_all_panel",
                        pageId
                    )
                )
            }
            // In this scene onConfirm and onConfirmWithoutDialog are empty, so only a cancel calls
            // back into the fragment.
            fragment.itemClickHandler?.selectLayout(
                fromLayoutType = fragment.panelAdapter?.getSelectedPanelLayoutType(),
                toLayoutType = layoutInfo.layoutType,
                context = fragment.context,
                lifecycleOwner = fragment.viewLifecycleOwner,
                onConfirm = {},
                onCancel = { fragment.onLayoutSwitchCancelled() },
                onConfirmWithoutDialog = {}
            )

            // Returning here keeps a playbook click from also running the default selectLayout
            // call below.
            return
        }

        // Default handling
        fragment.itemClickHandler?.selectLayout(
            fromLayoutType = fragment.panelAdapter?.getSelectedPanelLayoutType(),
            toLayoutType = layoutInfo.layoutType,
            context = fragment.context,
            lifecycleOwner = fragment.viewLifecycleOwner,
            onConfirm = {
                fragment.onLayoutConfirmed(
                    fragment.panelAdapter?.getSelectedPanelLayoutType(), index, layoutInfo)
            },
            onCancel = { fragment.onLayoutSwitchCancelled() },
            onConfirmWithoutDialog = {
                fragment.onLayoutSwitchConfirmedWithoutDialog()
            }
        )
    }
}
