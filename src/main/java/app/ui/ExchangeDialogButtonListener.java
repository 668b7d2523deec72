/*
 * LiveDialog button action that records a cancel click for the captured source through
 * PushSettingTracker, then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class ExchangeDialogButtonListener implements DialogAction4 {
    public final PushSettingTracker this$0;

    public final ExchangeSource $source;

    public final boolean $isCancel;

    public ExchangeDialogButtonListener(PushSettingTracker pushSettingTracker, ExchangeSource exchangeSource, boolean z) {
        this.this$0 = pushSettingTracker;
        this.$source = exchangeSource;
        this.$isCancel = z;
    }

    @Override
    public final void onButtonClick(LiveDialog liveDialog) {
        // The action string is fixed to cancel, while $isCancel is passed through separately as
        // whichever value the constructor received.
        PushSettingTracker.track(this.$source, "cancel", this.$isCancel);
        liveDialog.dismiss();
    }
}
