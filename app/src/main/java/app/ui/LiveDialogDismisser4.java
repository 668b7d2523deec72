/*
 * Shared, stateless action that closes whichever LiveDialog it is handed by calling dismiss on it.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class LiveDialogDismisser4 implements DialogAction4 {
    public static final LiveDialogDismisser4 INSTANCE = new LiveDialogDismisser4();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
