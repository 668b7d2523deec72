/*
 * Click listener that forwards a click to the captured preview settings dialog's onBackPressed, so
 * the clicked control behaves like the back action; the clicked view itself is ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingDialogNew;

public final class PreviewDialogBackClickListener implements View.OnClickListener {
    public final SubOnlyLivePreviewSettingDialogNew dialog;

    public PreviewDialogBackClickListener(SubOnlyLivePreviewSettingDialogNew solpsdn) {
        this.dialog = solpsdn;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.onBackPressed();
    }
}
