/*
 * Stateless shared dialog click handler that cancels whichever dialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelDialogAction implements DialogClickListener {

    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    @Override
    public final void onClick(LiveDialog dialog) {
        dialog.cancel();
    }
}
