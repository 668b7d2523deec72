/*
 * Dialog action that dismisses the LiveDialog it is given. It holds no state, so the single
 * INSTANCE is shared.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class LiveDialogCloser implements DialogAction {
    public static final LiveDialogCloser INSTANCE = new LiveDialogCloser();

    @Override
    public void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }
}
