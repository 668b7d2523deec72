/*
 * Click handler for the create entry of the polymerization dialog: it opens the playbook editor
 * through the service found on the dialog's data channel, passing the dialog, the channel, nulls,
 * an empty string and a FromPageParams, then reports a create-entrance event.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PlaybookCreateClickListener implements View.OnClickListener {

    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override
    public final void onClick(View view) {
        PlaybookInteractivePolymerizationDialog dialog2 = dialog;
        DataChannel dataChannel = dialog2.dataChannel;
        // No data channel means no service lookup and no editor.
        if (dataChannel != null) {
            BasePlaybookService service = PlaybookServiceLocator.getService(dataChannel);
            if (service instanceof BasePlaybookService && service != null) {
                service.showEditorDialog(dialog2, dataChannel, null, null, "", new FromPageParams("", false, 4));
            }
        }

        // Reported on every click, even when no channel or service was found and no editor opened.
        PlaybookEventReporter2.reportEntranceEvent("playbook_original", "create_entrance", null, "create", false, null, null);
    }

    public PlaybookCreateClickListener(PlaybookInteractivePolymerizationDialog playbookInteractivePolymerizationDialog) {
        this.dialog = playbookInteractivePolymerizationDialog;
    }
}
