/*
 * Dialog action that dismisses the given LiveDialog; BlockWordInputView sets its shared instance
 * as the cancel listener of the similar-word dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction implements DialogAction4 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
