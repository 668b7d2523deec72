/*
 * A click listener for the dialog: any click first dismisses the dialog and then calls its back
 * handling, so both steps run for a single tap.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;

public final class DismissClickListener3 implements View.OnClickListener {
    public final SubOnlyLiveSettingDialogNew dialog;

    public DismissClickListener3(SubOnlyLiveSettingDialogNew dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.dialog.onBackPressed();
    }
}
