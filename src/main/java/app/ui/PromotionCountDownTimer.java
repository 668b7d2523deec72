/*
 * Countdown that ticks every second over the promotions in PromotionTracker, shared static state
 * that the filter task also sets. Each tick rewrites each entry's remaining time and then
 * publishes a promotion event. Once any promotion has ended, the tick instead cancels the shared
 * timer and refreshes the bill with a promotion-end change.
 */
package app.ui;

import android.os.CountDownTimer;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

public final class PromotionCountDownTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        // Clears the shared reference so that a later restart finds no old timer.
        PromotionTracker.timer = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long currentTimeMillis = System.currentTimeMillis();
        for (Map.Entry<String, PromotionTimerEntry> entry : PromotionTracker.entries.entrySet()) {
            long remaining = entry.getValue().endTime - currentTimeMillis;
            // Example: endTime 10000 at now 9400 stores 600; at now 10000 the remaining time of 0
            // ends the tick here, entries not yet visited keep their old values, and no event is
            // published.
            if (remaining <= 0L) {
                // A promotion has ended: stop counting and refresh the order with the change
                CountDownTimer timer = PromotionTracker.timer;
                if (timer != null) {
                    timer.cancel();
                }
                OrderSubmitAssemViewModel model = PromotionTracker.viewModel;
                if (model != null) {
                    OrderSubmitAssemViewModel.refreshBillInfo(model, false, false, null, false, false, false, null, null, null,
                            false, null, null,
                            new ChangeInfo(ChangeType.PROMOTION_ACTIVITY_END.getValue(), null, null, null), null, null, null,
                            null, null, null, null, 4186111);
                }
                return;
            }
            entry.getValue().remainingMillis = remaining;
        }
        ServiceManager.get().getService(IEventCenter.class).publish("ec_osp_promotion_event", "{}");
    }

    public PromotionCountDownTimer(long j) {
        super(j, 1000L);
    }
}
