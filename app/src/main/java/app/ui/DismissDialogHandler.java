package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * Stateless shared singleton dialog action that dismisses whichever LiveDialog it is handed.
 */
public final class DismissDialogHandler implements DialogAction4 {
    public static final DismissDialogHandler INSTANCE = new DismissDialogHandler();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
