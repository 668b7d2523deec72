/*
 * Stateless DialogAction4 whose shared INSTANCE dismisses the LiveDialog passed to onAction, doing
 * nothing else.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismissAction2 implements DialogAction4 {
    public static final DialogDismissAction2 INSTANCE = new DialogDismissAction2();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
