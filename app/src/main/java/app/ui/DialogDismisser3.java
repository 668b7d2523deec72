/*
 * Stateless dialog action; its shared singleton dismisses whichever LiveDialog it is handed.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser3 implements DialogAction4 {
    public static final DialogDismisser3 INSTANCE = new DialogDismisser3();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
