/*
 * Stateless DialogCallback singleton whose dismiss closes the LiveDialog it is handed; a null
 * dialog throws NullPointerException.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser6 implements DialogCallback {
    public static final DialogDismisser6 INSTANCE = new DialogDismisser6();

    @Override
    public void dismiss(LiveDialog dialog) {
        dialog.dismiss();
    }
}
