/*
 * Dialog button callback that dismisses the dialog it is clicked on, through a single stateless
 * shared instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogListener4 implements DialogCallback {
    public static final DismissDialogListener4 INSTANCE = new DismissDialogListener4();

    @Override
    public final void onClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
