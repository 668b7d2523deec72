/*
 * Close button for the order-center guidance dialog: dismisses its fragment, then logs a "close"
 * action tagged with the page the user came from.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.profile.business.commerce.OrderCenterGuidanceDialog;

/**
 * 关闭按钮点击处理
 */
public final class GuidanceCloseClickListener implements View.OnClickListener {
    public final OrderCenterGuidanceDialog dialog;
    public final String previousPage;

    public GuidanceCloseClickListener(OrderCenterGuidanceDialog dialog, String previousPage) {
        this.dialog = dialog;
        this.previousPage = previousPage;
    }

    @Override
    public final void onClick(View v) {
        DialogFragment fragment = dialog.dialogFragment;
        // With no fragment the dismiss is skipped, but the close click is still logged.
        if (fragment != null) {
            fragment.dismiss();
        }
        OrderCenterTracker.logActionClick("close", previousPage);
    }
}
