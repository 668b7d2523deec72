/*
 * Logs keyword_duplicate_popup_show with the input view's host flag when the similar-word dialog
 * is shown; BlockWordInputView sets it as that dialog's show listener.
 */
package app.ui;

import android.content.DialogInterface;

public final class DuplicatePopupShowListener implements DialogInterface.OnShowListener {
    public final BlockWordInputView view;

    public DuplicatePopupShowListener(BlockWordInputView blockWordInputView) {
        this.view = blockWordInputView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        boolean z = this.view.isHost;
        BlockWordUtils.logEvent("keyword_duplicate_popup_show", z, null, null);
    }
}
