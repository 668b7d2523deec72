/*
 * Shared cancel handler for a LiveDialog. It first reports a CANCEL popup click, then dismisses
 * the dialog it was given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class NoticeBoardCancelAction implements DialogCallback {

    public static final NoticeBoardCancelAction INSTANCE = new NoticeBoardCancelAction();

    @Override
    public final void onCancel(LiveDialog dialog) {
        NoticeBoardReporter.reportPopupClick(PopupClickAction.CANCEL);
        dialog.dismiss();
    }
}
