/*
 * Timer tick consumer that flushes pending frequency records while either pending list holds data,
 * and disposes the report timer once both lists are empty. One shared INSTANCE is used, and the
 * consumed value is ignored.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyQuota;

import java.util.ArrayList;
import java.util.HashMap;

public final class ReportTimerObserver<T> implements ObjectConsumer {

    public static final ReportTimerObserver INSTANCE = new ReportTimerObserver<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveNotifyMessageFrequencyManager@3a91.startReportTimer$1");

        TimerSubscription timerSubscription;
        if (LiveNotifyMessageFrequencyManager.pendingRecords.isEmpty() && ((ArrayList) LiveNotifyMessageFrequencyManager.pendingNotifyRecords).isEmpty()) {
            timerSubscription = LiveNotifyMessageFrequencyManager.reportTimerDisposable;

            // Disposal is skipped when no timer subscription is stored.
            if (timerSubscription != null) {
                timerSubscription.dispose();
            }
        } else { // 有数据
            final HashMap<Long, MsgNotifyQuota> quotas = LiveNotifyMessageFrequencyManager.componentQuotas;
            LiveNotifyMessageFrequencyManager.flushRecords();
        }

        TraceLogger.end("LiveNotifyMessageFrequencyManager@3a91.startReportTimer$1");
    }
}
