/*
 * Stateless DialogCallback singleton that dismisses whatever LiveDialog it is given; a null dialog
 * throws.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser7 implements DialogCallback {
    public static final DialogDismisser7 INSTANCE = new DialogDismisser7();

    @Override
    public final void dismiss(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
