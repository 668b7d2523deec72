/*
 * Handles the negative button of the cancel-next confirmation. It reports a "cancel" event for
 * cancel_next, closes the confirmation, then tries to resume the auto-start countdown from the
 * seconds shown on the dialog's action button. The digits in the button text are joined and
 * parsed. If the result is in range, a new AutoStartCountdown replaces the old timer; otherwise
 * the dialog starts the playbook at once through autoStart(true).
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

/**
 * 取消：上报埋点并关闭弹框，按按钮文字中的秒数重新开始倒计时；
 * 秒数无法解析或超出范围时直接自动开始
 */
public final class AutoStartDurationConfirmListener implements DialogAction {
    public final PlaybookAutoStartDialog dialog;

    public AutoStartDurationConfirmListener(PlaybookAutoStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        long playbookId;
        String playId;
        DataChannel dataChannel = this.dialog.dataChannel;
        PlaybookAnchorServiceV2 service = dataChannel != null ? AnchorServiceLocator.get(dataChannel) : null;
        ActivePlaybook playbook = service != null ? service.getActivePlaybook() : null;
        Playbook current = playbook != null ? playbook.playbook : null;
        String text = "";
        if (current != null) {
            playbookId = current.playbookId;
        } else {
            playbookId = 0;
        }
        DataChannel dataChannel2 = this.dialog.dataChannel;
        PlaybookAnchorServiceV2 service2 = dataChannel2 != null ? AnchorServiceLocator.get(dataChannel2) : null;
        ActivePlaybook playbook2 = service2 != null ? service2.getActivePlaybook() : null;
        if (playbook2 != null) {
            playId = Long.valueOf(playbook2.playId).toString();
        } else {
            playId = null;
        }
        if (playId == null) {
            playId = "";
        }
        DataChannel dataChannel3 = this.dialog.dataChannel;
        PlaybookAnchorServiceV2 service3 = dataChannel3 != null ? AnchorServiceLocator.get(dataChannel3) : null;
        ActivePlaybook playbook3 = service3 != null ? service3.getActivePlaybook() : null;
        Playbook current3 = playbook3 != null ? playbook3.playbook : null;
        Integer playbookType = null;
        if (current3 != null) {
            playbookType = current3.playbookType;
        }
        DataChannel dataChannel4 = this.dialog.dataChannel;
        PlaybookAnchorServiceV2 service4 = dataChannel4 != null ? AnchorServiceLocator.get(dataChannel4) : null;
        ActivePlaybook playbook4 = service4 != null ? service4.getActivePlaybook() : null;
        Boolean isMyCreation = null;
        if (playbook4 != null) {
            Playbook current4 = playbook4.playbook;
            if (current4 != null) {
                isMyCreation = current4.isMyCreation;
            }
        }
        // The event is reported before the confirmation is cancelled and the timer is reset.
        PlaybookEventReporter.reportWithPlayId("cancel", playbookId, "cancel_next", playId, playbookType, isMyCreation);
        liveDialog.cancel();
        PlaybookAutoStartDialog dialog = this.dialog;
        ActionButtonView actionButton = dialog.actionButton;
        if (actionButton != null) {
            CharSequence buttonText = actionButton.getText();
            if (buttonText != null) {
                text = buttonText.toString();
            }
        }
        restartCountdown: {
            long seconds;
            try {
                // Every digit character is kept wherever it appears: "Start in 5s" gives "5",
                // while "2 of 5s" gives "25".
                StringBuilder digits = new StringBuilder();
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char charAt = text.charAt(i);
                    if (Character.isDigit(charAt)) {
                        digits.append(charAt);
                    }
                }
                // Any exception thrown while parsing is caught below and ends in autoStart.
                seconds = CastLongProtector.parseLong(digits.toString());
                // A value below 1 second skips the countdown, and the playbook starts at once.
                if (1L > seconds) {
                    break restartCountdown;
                }
                // 未设置上限时默认 10000 毫秒
                Long maxDurationMs = dialog.maxDurationMs;
                // The upper bound is the dialog's maximum in whole seconds, using integer
                // division. With the 10000 ms default, up to 10 is accepted and 11 leads to
                // autoStart; a 10500 ms maximum also allows only 10.
                if (seconds > (maxDurationMs != null ? maxDurationMs.longValue() : 10000L) / 1000 || seconds <= 0L) {
                    break restartCountdown;
                }
            } catch (Exception e) {
                break restartCountdown;
            }
            // The old timer is cancelled before the new one is assigned, so it stops before its
            // replacement starts.
            CountDownTimer countDownTimer = this.dialog.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Seconds are converted back to milliseconds, so 5 becomes 5000, and the started timer
            // is stored on the dialog so it can be cancelled later.
            this.dialog.countDownTimer = new AutoStartCountdown(this.dialog, seconds * 1000).start();
            return;
        }
        // Every break above reaches this line: an unparsable, zero, negative or too-large value
        // starts the playbook at once.
        this.dialog.autoStart(true);
    }
}
