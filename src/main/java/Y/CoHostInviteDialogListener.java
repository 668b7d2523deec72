/*
 * Sends each co-host invitation dialog click to one of three handlers chosen by a fixed action
 * code; each handler closes the dialog and reports the click, using the viewer flag either as
 * report data or as a gate on the report.
 */
package Y;

import app.ui.DialogListener;
import app.ui.ViewerWishesReporter;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;

public class CoHostInviteDialogListener implements DialogListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    /**
     * Forwarded to the mute-cancel report, and decides whether the exit-cancel popup report is
     * sent.
     */
    public boolean isViewer;

    public CoHostInviteDialogListener(boolean isViewer, int kind) {
        this.kind = kind;
        this.isViewer = isViewer;
    }

    private final void onCancelClick(LiveDialog liveDialog) {
        MultiCoHostBeInvitedFragment.reportMuteCancel(this.isViewer);
        liveDialog.dismiss();
    }

    private final void onCloseClick(LiveDialog liveDialog) {
        MultiCoHostBeInvitedFragment.reportMuteCancel(this.isViewer);
        liveDialog.dismiss();
    }

    private final void onExitCancelClick(LiveDialog liveDialog) {
        // The popup report is sent only for viewers; the dialog is dismissed either way.
        if (this.isViewer) {
            ViewerWishesReporter.reportCohostMgPopup("click", "exit_vw_to_multiguest_find_guests", "cancel");
        }
        liveDialog.dismiss();
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Codes 0 and 1 run the same steps; any code outside 0 to 2 does nothing.
        switch (kind) {
            case 0:
                onCancelClick(liveDialog);
                return;
            case 1:
                onCloseClick(liveDialog);
                return;
            case 2:
                onExitCancelClick(liveDialog);
                return;
            default:
                return;
        }
    }
}
