/*
 * Kotlin Function0 that reports feed-room inflow latency for one monitor message and may forward
 * that message to BlackScreenMonitor. invoke asks LiveFeedRoomMonitor's listener, if one is set,
 * to filter the message, then reports the outcome along with the stored timestamps. It hands the
 * message on only when it carries a sequence detection result with a non-negative status and
 * reporting is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage;
import com.bytedance.android.livesdk.model.message.SeqDetectResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedRoomMonitorLogger extends LambdaBase implements Function0 {
    public final FeedUserRoomMonitorMessage monitorMessage;
    public final long startTime;
    public final long inflowTime;
    public final long enterTime;
    public final long lastTime;

    public FeedRoomMonitorLogger(FeedUserRoomMonitorMessage monitorMessage, long startTime, long inflowTime, long enterTime, long lastTime) {
        super(0);
        this.monitorMessage = monitorMessage;
        this.startTime = startTime;
        this.inflowTime = inflowTime;
        this.enterTime = enterTime;
        this.lastTime = lastTime;
    }

    @Override
    public final Object invoke() {
        LiveFeedMonitorListener listener = LiveFeedRoomMonitor.listener;
        // With no listener the report still goes out, with hit "0", a null cause and a cost of 0.
        LiveFeedMonitorResult filterResult = listener != null ? listener.filter(this.monitorMessage) : null;
        boolean delayed = filterResult != null ? filterResult.delayed : false;
        // Cost is measured only for delayed results, as nowMillis minus startTime: a start of 5000
        // and a now of 5300 give 300.
        long costTime = delayed ? ClockUtil.nowMillis() - this.startTime : 0;
        boolean hit = filterResult != null && filterResult.hit;
        String cause = filterResult != null ? filterResult.reason : null;

        LiveFeedRoomMonitor.reportInflowLatency(cause, this.monitorMessage, hit ? "1" : "0", 1, this.inflowTime, this.enterTime, this.lastTime, this.startTime, costTime);

        SeqDetectResult seqDetectResult = this.monitorMessage.seqDetectResult;
        if (seqDetectResult != null && seqDetectResult.detectedStatus >= 0 && !LiveFeedRoomMonitor.isReportDisabled) {
            BlackScreenMonitor.handleRoomMessage(this.monitorMessage);
        }

        return Unit.INSTANCE;
    }
}
