/*
 * Stateless dialog action that dismisses whatever LiveDialog it is handed; callers share the
 * single INSTANCE.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismissAction3 implements DialogAction4 {

    public static final DialogDismissAction3 INSTANCE = new DialogDismissAction3();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
