/*
 * Reacts to a dialog being cancelled, with the action picked by kind and target cast to match it.
 * Kind 0 asks a popup UI to schedule a delayed update tagged "outside". Kinds 1 and 2 report a
 * cancel click on the image popup through ClickEventReporter. Kind 3 dismisses an
 * AvatarChooserState with the CANCEL reason. Kinds above 3 do nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.pns.universalpopup.uiextension.defaultui.UniversalPopupBlocksUI;

public class CancelListener6 implements DialogInterface.OnCancelListener {
    public final int kind;
    public Object target;

    public CancelListener6(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onCancel$0(DialogInterface dialogInterface) {
        ((UniversalPopupBlocksUI) this.target).scheduleDelayedUpdate("outside");
    }

    private final void onCancel$1(DialogInterface dialogInterface) {
        // The report is skipped once the state says it is already dismissed, so a cancel that
        // arrives after dismissal is not counted. Kind 2 reports without this check.
        if (!((AvatarChooserState) this.target).isDismissed()) {
            ClickEventReporter.report(((AvatarChooserState) this.target).eventContext, "live_image_popup", "cancel");
        }
    }

    private final void onCancel$2(DialogInterface dialogInterface) {
        ClickEventReporter.report(((AvatarChooserState) this.target).eventContext, "live_image_popup", "cancel");
    }

    private final void onCancel$3(DialogInterface dialogInterface) {
        ((AvatarChooserState) this.target).dismisser.dismiss(DismissReason.CANCEL, ((AvatarChooserState) this.target).eventContext);
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                onCancel$0(dialogInterface);
                return;
            case 1:
                onCancel$1(dialogInterface);
                return;
            case 2:
                onCancel$2(dialogInterface);
                return;
            case 3:
                onCancel$3(dialogInterface);
                return;
            default:
                return;
        }
    }
}
