/*
 * Dialog action that only dismisses the dialog it receives, shared through one reusable instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissOnlyListener implements DialogAction4 {
    public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
