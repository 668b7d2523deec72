/*
 * Shared stateless callback that dismisses whatever LiveDialog it is handed.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser10 implements DialogCallback {
    public static final DialogDismisser10 INSTANCE = new DialogDismisser10();

    @Override
    public final void dismissDialog(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
