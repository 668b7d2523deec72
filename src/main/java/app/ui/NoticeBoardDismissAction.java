/*
 * Singleton cancel handler for a LiveDialog. It reports a CANCEL popup click before dismissing the
 * dialog, the same steps as NoticeBoardCancelAction.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class NoticeBoardDismissAction implements DialogCallback {
    public static final NoticeBoardDismissAction INSTANCE = new NoticeBoardDismissAction();

    @Override
    public final void onCancel(LiveDialog dialog) {
        NoticeBoardReporter.reportPopupClick(PopupClickAction.CANCEL);
        dialog.dismiss();
    }
}
