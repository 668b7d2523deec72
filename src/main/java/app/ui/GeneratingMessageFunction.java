/*
 * A function reference bound to onGeneratingMessage, taking a log id and chunk-stream timing. It
 * stores the log id on every call and, once per request, records how long it took to reach the
 * generating stage.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeneratingMessageFunction extends FunctionReferenceBase implements Function2 {
    public Object invoke(Object o, Object o2) {
        TrackChunkStreamCost trackChunkStreamCost = (TrackChunkStreamCost) o2;
        TakoE2ETracker takoE2ETracker = (TakoE2ETracker) this.receiver;
        takoE2ETracker.getClass();
        // A null log id becomes an empty string; it is stored even while startTime is unset.
        if (o == null) o = "";
        TakoE2ETracker.logId = (String) o;
        ChainProgressCost chainProgressCost = TakoE2ETracker.timingInfo;
        if (chainProgressCost.startTime != -1) {
            // Only the first generating event is timed; later ones do not overwrite
            // generatingChunkCost.
            if (chainProgressCost.generatingChunkCost == null) {
                long currentTimeMillis = System.currentTimeMillis();
                // Measured from startTime. For example, start 1000 and generating at 1400 give
                // 400.
                chainProgressCost.generatingChunkCost = Long.valueOf(currentTimeMillis - chainProgressCost.startTime);
                Long l = chainProgressCost.generatingChunkCost;
                chainProgressCost.record(l != null ? l.longValue() : 0, "generating_chunk_cost");
                if (trackChunkStreamCost != null) {
                    // The same moment measured against the chunk-stream timestamp, when one is
                    // provided.
                    chainProgressCost.record(currentTimeMillis - trackChunkStreamCost.timestamp, "chunk_stream_generating_cost");
                }
            }
        }
        return Unit.INSTANCE;
    }

    public GeneratingMessageFunction(TakoE2ETracker takoE2ETracker) {
        super(2, takoE2ETracker, TakoE2ETracker.class, "onGeneratingMessage", "onGeneratingMessage(Ljava/lang/String;Lcom/ss/android/ugc/aweme/tako/base/handlers/MessageChunkProxy$TrackChunkStreamCost;)V", 0);
    }
}
