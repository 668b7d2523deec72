/*
 * Sends a LiveDialog button click to one of three actions chosen by type, and each passes the
 * stored text to the target object, whose expected class depends on type. Type 0 reports a cancel
 * click, gives a Function1 callback false and cancels the dialog. Type 1 hands the text and dialog
 * to a MultiGuestGiftLeaf, and type 2 to a GuestManagePanel, each with fixed boolean flags.
 */
package Y;

import app.ui.DialogAction4;
import app.ui.GuestManagePanel;
import app.ui.MultiGuestGiftLeaf;
import app.ui.ViewerWishesReporter;

import com.bytedance.android.live.design.app.LiveDialog;

import kotlin.jvm.functions.Function1;

// Dialog button actions; the type picks which action runs.
public class CancelableDialogHandler implements DialogAction4 {
    public final int type;
    public String text;
    /**
     * Must be a Function1 for type 0, a MultiGuestGiftLeaf for type 1 and a GuestManagePanel for
     * type 2, or the cast throws ClassCastException.
     */
    public Object target;

    public CancelableDialogHandler(String text, Object target, int type) {
        this.type = type;
        this.text = text;
        this.target = target;
    }

    public static final void onCancelClick(CancelableDialogHandler cancelableDialogHandler, LiveDialog liveDialog) {
        ViewerWishesReporter.report("click", cancelableDialogHandler.text, "cancel");
        ((Function1) cancelableDialogHandler.target).invoke(Boolean.FALSE);
        // Only this action closes the dialog itself; types 1 and 2 pass the dialog to their target
        // instead.
        liveDialog.cancel();
    }

    public static final void onGiftLeafClick(CancelableDialogHandler cancelableDialogHandler, LiveDialog liveDialog) {
        MultiGuestGiftLeaf multiGuestGiftLeaf = (MultiGuestGiftLeaf) cancelableDialogHandler.target;
        multiGuestGiftLeaf.startZoom(cancelableDialogHandler.text, liveDialog, false);
    }

    public static final void onManagePanelClick(CancelableDialogHandler cancelableDialogHandler, LiveDialog liveDialog) {
        ((GuestManagePanel) cancelableDialogHandler.target).handleDialogAction(cancelableDialogHandler.text, liveDialog, false, true, false, true);
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.type) {
            default: {
                return;
            }
            case 0: {
                CancelableDialogHandler.onCancelClick(this, liveDialog);
                return;
            }
            case 1: {
                CancelableDialogHandler.onGiftLeafClick(this, liveDialog);
                return;
            }
            // Type 2 falls through to the call after the switch; other unknown types return in
            // default.
            case 2:
        }
        CancelableDialogHandler.onManagePanelClick(this, liveDialog);
    }
}
