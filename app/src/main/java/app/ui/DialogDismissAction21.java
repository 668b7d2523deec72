/*
 * Stateless dialog action that closes whatever LiveDialog it is given; the shared INSTANCE can be
 * reused for any dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * 关闭对话框动作
 */
public final class DialogDismissAction21 implements DialogAction4 {
    public static final DialogDismissAction21 INSTANCE = new DialogDismissAction21();

    @Override
    public final void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }
}
