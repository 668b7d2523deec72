/*
 * DialogCallback that forwards onDismiss to the LiveDialog's own dismiss call, exposed through one
 * static shared instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * Dismisses the given dialog. Stateless singleton.
 */
public final class DialogDismisser4 implements DialogCallback {

    public static final DialogDismisser4 instance = new DialogDismisser4();

    @Override
    public final void onDismiss(LiveDialog dialog) {
        dialog.dismiss();
    }
}
