/*
 * Holds the saved state of a suspended pollingCheckOrder call on ContractStatusPoller, so polling
 * can resume where it stopped. The fields keep the attempt and retry counters, the deadline, the
 * params, the block and intermediate values across suspensions. When resumed, invokeSuspend stores
 * the incoming value, flags the label and calls back into pollingCheckOrder with this object as
 * its continuation.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.revenue.level.impl.superfan.payment.impl.pay.FanQueryOrderRepo", f = "FanQueryOrderRepo.kt", l = {105, 162}, m = "pollingCheckOrder")
public final class FanQueryOrderPollingContinuation extends SuspendContinuationImpl {
    public Object pollingOrder;
    public int pollingLabel;
    public final ContractStatusPoller poller;
    public IntHolder pollingAttempt;
    public long pollingDeadline;
    public SuperFanCreateContractParams pollingParams;
    public Function2 pollingBlock;
    public Object pollingTarget;
    public Object pollingValue;
    public Object pollingResult;
    public IntHolder pollingRetry;

    public FanQueryOrderPollingContinuation(ContractStatusPoller fanQueryOrderRepo, CoroutineContinuation<? super FanQueryOrderPollingContinuation> continuation) {
        super(continuation);
        this.poller = fanQueryOrderRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace begin and end calls bracket only the re-entry into the poller.
        TraceLogger.begin("FanQueryOrderRepo@67ce.pollingCheckOrder$1");
        this.pollingValue = obj;
        // Flag the continuation as resumed before re-entering the state machine.
        this.pollingLabel |= Integer.MIN_VALUE;
        // Every argument except this continuation is null or false, so any state the poller needs
        // on resume must come from this object's fields; the result is returned unchanged.
        Object pollingCheckOrder = this.poller.pollingCheckOrder(null, null, false, null, null, this);
        TraceLogger.end("FanQueryOrderRepo@67ce.pollingCheckOrder$1");
        return pollingCheckOrder;
    }
}
