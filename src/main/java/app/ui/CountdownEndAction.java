/*
 * Ends the countdown tied to a widget's current holder. It maps the holder's linkmicId to a
 * countdown ID through the countdown service, asks that service to end the countdown, and then
 * closes the widget's end dialog. The holder, its linkmicId, the service and the countdown ID must
 * all be present; if any is null, the method stops without sending anything or closing the dialog.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseCountdownViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseVmWidget;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownEndParams;

public final class CountdownEndAction implements CountdownEndListener {
    public final BaseVmWidget countdownWidget;

    public CountdownEndAction(BaseVmWidget widget) {
        this.countdownWidget = widget;
    }

    @Override
    public void onEnd() {
        String linkmicId;
        CountdownHolder holder = this.countdownWidget.countdownHolder;
        if (holder != null && (linkmicId = holder.linkmicId) != null) {
            AudienceSeiHandler service = CountDownServiceHelper.getService();
            if (service != null) {
                Long countdownId = service.getCountdownIdByInteractId(linkmicId);
                // For example, a linkmicId with no registered countdown yields null here, so the
                // request is skipped and endDialog stays open.
                if (countdownId != null) {
                    long mCountdownId = countdownId.longValue();
                    BaseCountdownViewModel vm = this.countdownWidget.viewModel;
                    // Without a view model no end request is sent, yet the dialog below still
                    // closes because a countdown ID was found.
                    if (vm != null) {
                        CountdownEndParams params = new CountdownEndParams();
                        params.roomId = vm.getRoomId();
                        params.channelId = vm.getChannelId();
                        params.countdownId = mCountdownId;
                        params.endReason = 1;
                        // The service is looked up again here. If it is now absent, the end
                        // request is skipped, but the dialog is still dismissed.
                        AudienceSeiHandler service2 = CountDownServiceHelper.getService();
                        if (service2 != null) {
                            service2.endOneCountdownPlay(params);
                        }
                    }
                    TrackedDialog dialog = this.countdownWidget.endDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        DialogUtils.dismissSafely(dialog);
                    }
                }
            }
        }
    }
}
