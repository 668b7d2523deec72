/*
 * Dismiss-only action used as the negative button of the microphone confirmation dialog, shared
 * through a single instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class PunishDialogDismissListener implements DialogAction {
    public static final PunishDialogDismissListener INSTANCE = new PunishDialogDismissListener();

    @Override
    public final void onClick(LiveDialog dialog) {
        dialog.dismiss();
    }
}
