/*
 * Adapts the no-argument ActionCallback40 to the countdown settings dialog; each onAction call
 * dismisses the dialog given at construction.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog;

/**
 * 倒计时设置弹窗适配器
 * 将回调转发给弹窗
 *
 */
public final class CountdownSettingsDialogAdapter implements ActionCallback40 {
    public final CountDownForAllV2SettingsDialog dialog;

    public CountdownSettingsDialogAdapter(CountDownForAllV2SettingsDialog paramCountDownForAllV2SettingsDialog) {
        this.dialog = paramCountDownForAllV2SettingsDialog;
    }

    @Override
    public final void onAction() {
        this.dialog.dismiss();
    }
}
