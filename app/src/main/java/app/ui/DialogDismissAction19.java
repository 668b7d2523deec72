/*
 * Stateless dialog action that dismisses whatever LiveDialog it receives, so the shared INSTANCE
 * can serve any dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismissAction19 implements DialogAction4 {
    public static final DialogDismissAction19 INSTANCE = new DialogDismissAction19();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
