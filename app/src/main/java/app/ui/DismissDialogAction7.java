package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * Stateless shared singleton dialog action that dismisses whichever LiveDialog it is handed.
 */
public final class DismissDialogAction7 implements DialogAction4 {
    public static final DismissDialogAction7 INSTANCE = new DismissDialogAction7();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
