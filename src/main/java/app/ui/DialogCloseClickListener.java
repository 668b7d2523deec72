/*
 * Closes the big-image dialog on click by calling close with 1, and ignores which view was
 * clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryBigImageStylePanelDialog;

public final class DialogCloseClickListener implements View.OnClickListener {
    public DialogCloseClickListener(AiSummaryBigImageStylePanelDialog dialog) {
        this.dialog = dialog;
    }

    public final AiSummaryBigImageStylePanelDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.close(1);
    }
}
