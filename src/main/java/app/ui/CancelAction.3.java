/*
 * Dialog callback whose only action is to dismiss the dialog it is given, exposed as one shared
 * instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelAction implements DialogCallback {
    public static final CancelAction INSTANCE = new CancelAction();

    @Override
    public final void dismissDialog(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
