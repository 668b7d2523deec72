/*
 * Shared stateless action that dismisses the LiveDialog it receives, with nothing else.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class LiveDialogCloser implements DialogAction4 {
    public static final LiveDialogCloser INSTANCE = new LiveDialogCloser();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
