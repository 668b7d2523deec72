/*
 * A function reference bound to onEventFirstAckReceived. It records, once per request, how long
 * the first acknowledgement took after the stream started.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstAckHandler extends FunctionReferenceBase implements Function0 {
    public Object invoke() {
        TakoE2ETracker takoE2ETracker = (TakoE2ETracker) this.receiver;
        takoE2ETracker.getClass();
        ChainProgressCost chainProgressCost = TakoE2ETracker.timingInfo;
        // Only the first acknowledgement after startTime is set gets recorded; later calls leave
        // firstAckCost unchanged.
        if (chainProgressCost.startTime != -1 && chainProgressCost.firstAckCost == null) {
            // Measured from streamStartTime, not startTime. For example, stream start 1050 and ack
            // 1200 give 150.
            Long valueOf = Long.valueOf(System.currentTimeMillis() - chainProgressCost.streamStartTime);
            chainProgressCost.firstAckCost = valueOf;
            long j = 0;
            if (valueOf != null) {
                j = valueOf.longValue();
            }
            // Recorded under the key first_chunk_cost, with 0 used when there is no value.
            chainProgressCost.record(j, "first_chunk_cost");
        }
        return Unit.INSTANCE;
    }

    public FirstAckHandler(TakoE2ETracker takoE2ETracker) {
        super(0, takoE2ETracker, TakoE2ETracker.class, "onEventFirstAckReceived", "onEventFirstAckReceived()V", 0);
    }
}
