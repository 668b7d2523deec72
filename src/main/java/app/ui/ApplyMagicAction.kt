/*
 * Runs when a magic resource is picked for the selected slot, deciding whether to apply it, block
 * it or ask first. It needs a player component with a selected slot and resets that slot first
 * when TrackUtils says so. If an async AIGC task has started on the slot, a disabled async-confirm
 * toggle ends the action with a toast. An enabled toggle plus a different task id opens a confirm
 * sheet, whose confirm runs ApplyTaskAction with the same inputs and whose cancel clears the panel
 * selection. Otherwise the item is applied, or a failure toast and "download_fail" report are
 * raised, and a click event is reported last.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem

internal class ApplyMagicAction(
    private val panel: MagicPanelComponent,
    private val resourceItem: ResourceItem?,
    private val applyNow: Boolean,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        // Without a player or a selected slot the action ends here and nothing is applied or
        // reported.
        val player = panel.playerComponent ?:
            return
        val slot = player.selectedSlot ?: return
        if (TrackUtils.needsReset(slot)) {
            slot.LJI()
        }

        if (AIGCSlotUtils.isTaskStarted(slot)) {
            // Only the first id in the comma-separated task id string is compared with the picked
            // resource's id. A missing presenter or id string becomes an empty string.
            val associatedId = panel.timelinePresenter
                ?.getTaskIdsString(null)
                ?.split(',')
                ?.firstOrNull()
                .orEmpty()
            val isSameTask = associatedId == resourceItem?.resourceId

            // With the toggle off, any started task blocks the action, even when its id matches
            // the picked resource.
            if (!FeatureToggle.enableAsyncUiConfirm()) {
                AsyncTaskReporter(panel.playerComponent).reportRepeatPopupShow()
                val toast = CreativeToastBuilder().apply {
                    messageRes(R.string.tqx)
                    isTuxToast(true)
                }
                ToastHelper.showToast(panel.hostActivity, 5012, toast)
                return
            }

            // Another async task is running: ask before replacing it
            if (!isSameTask) {
                // The popup event is tracked only when a publish edit model exists, but the sheet
                // is shown either way.
                val publishEditModel = panel.publishEditModel
                val player = panel.playerComponent
                if (publishEditModel != null) {
                    val params = AigcEventReporter.createEventParams(publishEditModel, player)
                    params.put(
                        "async_function_list",
                        AigcEventReporter.getAsyncFunctionList(player),
                    )
                    EventTracker.trackEventAll(
                        "apply_magic_popup_show",
                        params.params,
                    )
                }
                val confirmAction = ApplyTaskAction(
                    panel = panel,
                    slot = slot,
                    applyNow = applyNow,
                    resourceItem = resourceItem,
                    position = position,
                )
                val cancelAction: () -> Unit = { panel.clearSelection() }
                // With no host activity no sheet appears, yet the action still returns, so nothing
                // is applied.
                panel.hostActivity?.let { activity ->
                    val builder = TextSheetBuilder(activity).apply {
                        setTitleRes(R.string.ims)
                        setCancelRes(R.string.imp)
                    }
                    DialogHelper.setActions(builder) { confirmed ->
                        if (confirmed) confirmAction() else cancelAction()
                    }
                    TextSheetDialog(builder).show()
                }
                return
            }
        }

        // Reached when no task has started, or when the started task matches the picked resource
        // and the toggle is on. Here applyNow false is reported as a download failure.
        if (applyNow) {
            resourceItem?.let { panel.applyMagic(it, position) }
        } else {
            val toast = CreativeToastBuilder().apply {
                message(panel.hostActivity.getString(R.string.fln))
                isTuxToast(true)
            }
            ToastHelper.showToast(panel.hostActivity, 5012, toast)
            panel.publishEditModel?.let { editModel ->
                panel.playerComponent?.let { currentPlayer ->
                    EventReporter.reportApplyFailure(
                        editModel,
                        currentPlayer,
                        "download_fail",
                        isNewSdkInterface = panel.panelParams?.isSelected ?: false,
                        effectName = resourceItem?.name,
                        effectId = resourceItem?.effectId,
                        resourceId = resourceItem?.resourceId,
                        slotType = resourceItem?.let { SlotTypeMapper.getSlotType(it) },
                        categoryId = resourceItem?.category?.categoryId,
                    )
                }
            }
        }
        // The click is reported with hasApplied = true on both the apply and failure paths.
        // mediaType is "photo" when the item lists photo, otherwise "video", and null when magic
        // publishing is off.
        if (resourceItem != null && !resourceItem.isNullItem) {
            val mediaType: String? = if (MagicPublishHelper.isMagicEnabled(panel.publishEditModel)) {
                if (resourceItem.magicResourceTypeList.contains("photo")) "photo" else "video"
            } else {
                null
            }
            StaticMethodDelegate.reportMagicClick(
                publishEditModel = panel.publishEditModel,
                playerComponent = panel.playerComponent,
                item = resourceItem,
                position = position,
                hasApplied = true,
                originIndex = panel.indexInCategory(resourceItem),
                isNewSdkInterface = panel.panelParams?.isSelected ?: false,
                mediaType = mediaType,
            )
        }
    }
}
