/*
 * A single shared, stateless callback that dismisses whichever LiveDialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser implements DialogCallback {

    public static final DialogDismisser INSTANCE = new DialogDismisser();

    @Override
    public void dismissDialog(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
