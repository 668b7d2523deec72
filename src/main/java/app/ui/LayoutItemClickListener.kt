/*
 * Handles a click on a layout item in the panel, with two paths chosen by whether contract.source
 * is a playbook page. On a playbook page it updates the maximum-position text and visibility and
 * moves the adapter's selection to the clicked row. It then moves the clicked layout type to the
 * end of the simple data source and reports a "click" layout-module event. On any other page it
 * hands the switch to contract.selectLayout, with the confirm, cancel and no-dialog callbacks
 * routed back to the contract.
 */
package app.ui

import androidx.lifecycle.ViewTreeLifecycleOwner
import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract

class LayoutItemClickListener(
    private val contract: LayoutSettingContract,
    private val view: View,
    private val layoutItems: MutableList<LayoutInfo4>
) : PanelItemClickListener {

    /**
     * The four interface properties start at zero or an empty string, and onItemClick never reads
     * them.
     */
    override var position: Int = 0
    override var lastIndex: Int = 0
    override var sourceTag: String = ""
    override var pageTag: String = ""

    override fun onItemClick(
        index: Int,
        layoutInfo: LayoutInfo4
    ) {
        // Case 1: Playbook page V3 handling
        if (PlaybookUtils3.isPlaybookPage(contract.source)) {
            // indexOf returns -1 when the layout type is absent, so setMaxPosCountText receives -2
            // in that case. A type found at index 3 gives 2.
            contract.simpleLayoutDataSourceForV3.let { dataSource ->
                val currentIndex = dataSource.indexOf(layoutInfo.layoutType)
                // Update UI state
                contract.setMaxPosCountText(currentIndex - 1)
                contract.updateMaxPosVisibility(layoutInfo.layoutType)
                // Update adapter selection state
                contract.getAdapterV3()?.let { adapter ->
                    val lastSelectedPosition = adapter.selectedPosition
                    // The old position is saved before it is overwritten so that both the old row
                    // and the new row are redrawn. If the same row is clicked again, it is
                    // notified twice.
                    adapter.selectedPosition = index
                    adapter.notifyItemChanged(lastSelectedPosition)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }

                // Update data source position
                dataSource.remove(layoutInfo.layoutType)
                // remove deletes the first match and add appends the type, so the clicked type
                // ends up last. A type that was absent is simply appended.
                dataSource.add(layoutInfo.layoutType)
            }

            // Report layout change event
            LinkMicManager.getInstance().controller.let { controller ->
                val currentLayoutId = controller.switchLayoutId
                val currentLayoutKey = controller.switchLayoutKey
                val currentLayoutName = controller.panelLayoutType.toString()
                // A null layoutType becomes the text "null" here, while the supported-ID list
                // below drops null types.
                val newLayoutId = layoutInfo.layoutType.toString()
                // Prepare layout IDs for supported layouts
                val supportedLayoutIds =
                    PanelLayoutUtils.buildLayoutItems(
                        null,
                        PlaybookUtils3.isPlaybookPage(contract.source),
                        null,
                        null
                    )
                        .mapNotNull { it.layoutType?.toString() }
                // Only these two sources get their own page ID. Every other source is reported as
                // "live_take_detail".
                val pageId = when (contract.source) {
                    "playbook_edit" -> "playbook"
                    "setting_playbook" -> "setting_playbook"
                    else -> "live_take_detail"
                }
                // The supported IDs are copied into a new ArrayList before being passed into the
                // metrics model.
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
                        ArrayList(supportedLayoutIds),
                        "origin_panel",
                        pageId
                    )
                )
            }
            // Returning here keeps a playbook click from also running the selectLayout flow below.
            return
        }

        // Case 2: Default handling (non-playbook page)
        val fromLayoutType = contract.getAdapterV3()?.getSelectedPanelLayoutType()
        // fromLayoutType is read before the switch starts, while onConfirm reads the adapter again
        // when it runs. lifecycleOwner is null when layoutChooseV3Rv is null.
        contract.selectLayout(
            fromLayoutType = fromLayoutType,
            toLayoutType = layoutInfo.layoutType,
            context = view.context,
            lifecycleOwner = contract.layoutChooseV3Rv?.let { ViewTreeLifecycleOwner.get(it) },
            onConfirm = {
                contract.onLayoutConfirmed(
                    contract.getAdapterV3()?.getSelectedPanelLayoutType(), index, layoutInfo)
            },
            onCancel = { contract.onLayoutSwitchCancelled(index, layoutItems) },
            onConfirmWithoutDialog = { contract.onLayoutSwitchConfirmedWithoutDialog() }
        )
    }
}
