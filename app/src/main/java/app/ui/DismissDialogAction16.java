/*
 * Stateless DialogAction4 that dismisses the LiveDialog it is given; it has no fields, so one
 * shared INSTANCE serves every caller.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction16 implements DialogAction4 {
    public static final DismissDialogAction16 INSTANCE = new DismissDialogAction16();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
