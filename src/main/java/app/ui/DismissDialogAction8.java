/*
 * Offers one shared, stateless dialog action that does nothing but dismiss the dialog passed to
 * it.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction8 implements DialogCallback {

    public static final DismissDialogAction8 INSTANCE = new DismissDialogAction8();

    @Override
    public final void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }
}
