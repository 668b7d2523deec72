/*
 * Shared stateless action that dismisses the LiveDialog it receives, with nothing else.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class LiveDialogDismisser implements DialogAction4 {
    public static final LiveDialogDismisser INSTANCE = new LiveDialogDismisser();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
