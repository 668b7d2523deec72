/*
 * Singleton dialog action that only dismisses the given LiveDialog, without reporting or other
 * work.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogSilentListener implements DialogAction4 {
    public static final DismissDialogSilentListener INSTANCE = new DismissDialogSilentListener();

    @Override
    public final void onAction(LiveDialog it) {
        it.dismiss();
    }
}
