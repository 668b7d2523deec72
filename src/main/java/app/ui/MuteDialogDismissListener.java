/*
 * Dismiss-only action used as the negative button of the camera mute confirmation dialog, shared
 * through a single instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class MuteDialogDismissListener implements DialogAction {
    public static final MuteDialogDismissListener INSTANCE = new MuteDialogDismissListener();

    @Override
    public final void onClick(LiveDialog dialog) {
        dialog.dismiss();
    }
}
