/*
 * Stateless singleton dialog action that dismisses whatever LiveDialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser implements DialogAction {

    public static final DialogDismisser INSTANCE = new DialogDismisser();

    @Override
    public final void perform(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
