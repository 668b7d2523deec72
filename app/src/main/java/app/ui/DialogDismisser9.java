/*
 * DialogAction4 whose onAction only dismisses the LiveDialog it receives; it holds no state, so
 * the one INSTANCE can be reused.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser9 implements DialogAction4 {
    public static final DialogDismisser9 INSTANCE = new DialogDismisser9();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
