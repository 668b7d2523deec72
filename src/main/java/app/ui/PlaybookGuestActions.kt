/*
 * Handles the guest playbook detail dialog. A task click either starts the task through the anchor
 * service or shows a toast, depending on the rule's flags. The start button reports a reference
 * event and then opens the record page through a host schema that carries the playbook ids. All
 * other callbacks do nothing.
 */
package app.ui

import android.os.Bundle
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.guest.PlaybookGuestDetailDialog
import com.bytedance.android.livesdkapi.host.IHostAction
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * Handles task clicks and the start button of the guest playbook detail panel.
 */
class PlaybookGuestActions(
    val dialog: PlaybookGuestDetailDialog,
) : PlaybookGuestListener {

    override fun onTaskClick(task: PlaybookTask, detail: PlaybookDetail) {
        PlayKeyUtils.i(
            LogTagBuilder.build(0, dialog.logTag.value),
            "clickTask playbookTask:${task.name}",
        )
        val flags = task.rule.flags
        // A zero flags value starts the task. The dialog is dismissed only in the completion
        // callback, and if no anchor service is returned, nothing starts and the dialog stays
        // open.
        if (flags == 0) {
            FeatureServiceProvider.anchorService()?.startTask(task) {
                dialog.dismiss()
            }
            return
        }
        // hasFlag(2) is checked first, so it wins when both flags are set. A nonzero value with
        // neither flag shows nothing.
        if (flags.hasFlag(2)) {
            ToastUtils.show(R.string.waa)
        } else if (task.rule.flags.hasFlag(4)) {
            ToastUtils.show(R.string.wa_)
        }
    }

    override fun onTaskAdded(task: PlaybookTask, detail: PlaybookDetail) {
    }

    override fun onStartClick(detail: PlaybookDetail, dismissOption: (() -> Unit)?) {
        PlayKeyUtils.i(LogTagBuilder.build(0, dialog.logTag.value), "clickStart")

        // Report the playbook reference
        val playbook = dialog.viewModel?.detailData?.value?.playbook
        // The reference event is reported even when the playbook is null, and the active state
        // falls back to false.
        PlaybookEventReporter2.reportReference(
            dialog.dataChannel,
            "reference",
            playbook,
            dialog.viewModel?.isCurrentPlaybookActive() ?: false,
        )

        // Open shoot (record) page
        val playbookId = playbook?.playbookId
        val playbookContentId = playbook?.content?.playbookContentId
        val originalPlaybookContentId = playbook?.content?.originalPlaybookContentId
        // The record page opens only when all three ids are present; otherwise only the report is
        // sent.
        if (playbookId != null && playbookContentId != null && originalPlaybookContentId != null) {
            val sourceParams = JSONObject().apply {
                put("playbook_id", playbookId.toString())
                put("playbook_content_id", playbookContentId.toString())
                put("playbook_original_content_id", originalPlaybookContentId.toString())
                put("is_show_playbook_detail", 0)
                put("is_start_playbook", 1)
                put("panel_entrance", PlaybookEventReporter2.panelEntrance().entranceName)
                put("request_from", "watchside_banner")
                put("is_activity", 0)
            }
            // The JSON text of sourceParams is inserted into the query as is.
            val schema = "sslocal://openRecord?enter_from=direct_shoot&tab=live&source_params=$sourceParams"
            ServiceLocator.get(IHostAction::class.java).handleSchema(dialog.context, schema, Bundle())
        }
    }

    override fun onCancel(dismissOption: (() -> Unit)?) {
    }

    override fun onStepChanged(detail: PlaybookDetail, step: PlaybookStep) {
    }

    override fun onDismiss() {}
}
