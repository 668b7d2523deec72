/*
 * Shared dialog click handler that first marks the match invite state inactive, then cancels the
 * clicked dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelDialogListener3 implements LiveDialogClickListener {
    public static final CancelDialogListener3 INSTANCE = new CancelDialogListener3();

    @Override
    public final void onClick(LiveDialog liveDialog) {
        MatchInviteState.INSTANCE.setActive(false);
        liveDialog.cancel();
    }
}
