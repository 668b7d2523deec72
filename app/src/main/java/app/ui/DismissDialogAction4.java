/*
 * Stateless DialogAction4 whose shared INSTANCE closes the given LiveDialog by calling dismiss and
 * nothing more.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction4 implements DialogAction4 {
    public static final DismissDialogAction4 INSTANCE = new DismissDialogAction4();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
