/*
 * Reports a "cancel" click on a seat-modification guidance popup and then dismisses the dialog.
 * Kind 0 reports the stored step and kind 1 reports one less; for example, step 3 reports 3 or 2.
 * Other kinds do nothing.
 */
package Y;

import X.DialogAction4;
import X.GuestSeatEventReporter;

import com.bytedance.android.live.design.app.LiveDialog;

public class GuidanceCancelListener implements DialogAction4 {
    public int guidanceId;
    public int step;
    public final int kind;

    /**
     * Takes the arguments in the order guidance id, step, kind.
     */
    public GuidanceCancelListener(int i1, int i2, int i3) {
        this.kind = i3;
        this.guidanceId = i1;
        this.step = i2;
    }

    public static final void cancelGuidance(GuidanceCancelListener lVar, LiveDialog liveDialog) {
        GuestSeatEventReporter.reportSeatModificationPopup(lVar.guidanceId, lVar.step, "guidance", "click", "cancel");
        liveDialog.dismiss();
    }

    public static final void cancelGuidanceAtPreviousStep(GuidanceCancelListener lVar, LiveDialog liveDialog) {
        // No lower bound is applied, so step 0 reports -1.
        GuestSeatEventReporter.reportSeatModificationPopup(lVar.guidanceId, lVar.step - 1, "guidance", "click", "cancel");
        liveDialog.dismiss();
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.kind) {
            case 0:
                cancelGuidance(this, liveDialog);
                return;
            case 1:
                cancelGuidanceAtPreviousStep(this, liveDialog);
                return;
            default:
                return;
        }
    }
}
