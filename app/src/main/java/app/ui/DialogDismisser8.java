/*
 * Shared stateless action that closes whatever LiveDialog it is given by calling its dismiss.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * 最简单的dismiss
 */
public final class DialogDismisser8 implements DialogAction4 {
    public static final DialogDismisser8 INSTANCE = new DialogDismisser8();

    @Override
    public final void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }

}
