/*
 * Dialog confirm handler that starts a countdown-for-all with a prepared config and then dismisses
 * the dialog. The start request receives a CountdownSubmitCallback carrying the same config,
 * widget, notify flag and custom duration, and that callback handles the outcome.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;

import webcast.data.multi_guest_play.CountdownForAllConfig;

public final class CountdownStartAction implements DialogClickListener {

    public final CountDownForAllV2AnchorWidget widget;
    public final CountdownForAllConfig config;
    public final int customDuration;
    public final ShowdownCallback callback;
    /**
     * Passed through to the submit callback, where it allows the current playbook to be deselected
     * after a failed start.
     */
    public final boolean notifyOnEnd;

    public CountdownStartAction(CountDownForAllV2AnchorWidget widget, CountdownForAllConfig config, int customDuration, ShowdownCallback callback, boolean notifyOnEnd) {
        this.widget = widget;
        this.config = config;
        this.customDuration = customDuration;
        this.callback = callback;
        this.notifyOnEnd = notifyOnEnd;
    }

    @Override
    public final void onClick(LiveDialog dialog) {
        CountDownForAllV2AnchorWidget widget = this.widget;
        CountDownForAllV2AnchorViewModel viewModel = widget.viewModel;
        if (viewModel != null) {
            // Without a view model nothing starts, but the dialog is still dismissed below.
            viewModel.startCountDownForAll(config, callback, new CountdownSubmitCallback(config, widget, notifyOnEnd, customDuration));
        }
        dialog.dismiss();
    }
}
