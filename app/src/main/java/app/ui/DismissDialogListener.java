/*
 * Dialog action that dismisses whatever dialog it receives, shared through one stateless instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogListener implements DialogAction4 {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }
}
