/*
 * Stateless shared dialog action that closes the dialog it receives, used as the cancel handler of
 * the commercial-toggle confirmation.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismissListener3 implements DialogAction4 {
    public static final DialogDismissListener3 INSTANCE = new DialogDismissListener3();

    @Override
    public final void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }
}
