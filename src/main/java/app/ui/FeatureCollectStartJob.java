/*
 * A coroutine body that, when feature collection starts, restores affinity events saved as JSON
 * under the storage key affinity_feature. It parses the stored string into a list and installs
 * that list as AffinityAggregationManager.pendingEvents. It then clears the stored value so the
 * same events are not restored twice. If anything was restored, it records a cold_start event and
 * schedules a report. A parse that fails or returns null falls back to an empty list.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.affinity.AffinityFeatureManager$startFeatureCollect$1", f = "AffinityAggregationManager.kt", l = {}, m = "invokeSuspend")
public final class FeatureCollectStartJob extends SuspendLambda implements Function2 {
    public FeatureCollectStartJob(Continuation<? super FeatureCollectStartJob> ks) {
        super(2, (Continuation) ks);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation) new FeatureCollectStartJob((Continuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object ks) {
        return new FeatureCollectStartJob((Continuation) ks).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AffinityFeatureManager@ac19.startFeatureCollect$1");
        IntrinsicsKt.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any storage is read or
        // cleared.
        ResultUtils.throwOnFailure(result);
        // The empty default makes Gson return null, and the null check below turns that into an
        // empty list.
        String pendingJson = AffinityFeatureManager.getStorage().getString("affinity_feature", "");
        List affinityPendingEvent;
        try {
            affinityPendingEvent = (List) AffinityFeatureManager.jsonParser.fromJson(pendingJson, new AffinityEventListType().getType());
            if (affinityPendingEvent == null) {
                affinityPendingEvent = EmptyList.INSTANCE;
            }
        } catch (Exception e) {
            RuntimeHooks.logException(e);
            affinityPendingEvent = EmptyList.INSTANCE;
        }
        AffinityAggregationManager manager = AffinityAggregationManager.instance;
        // A fresh copy replaces any earlier pending list rather than merging with it.
        AffinityAggregationManager.pendingEvents = new CopyOnWriteArrayList<>(affinityPendingEvent);
        AffinityFeatureManager.getStorage().storeString("affinity_feature", "");
        if (!affinityPendingEvent.isEmpty()) {
            AffinityAggregationManager.instance.trackEvent(null, "cold_start");
            AffinityAggregationManager.scheduleReport();
        }
        Unit traceLogger = Unit.INSTANCE;
        TraceLogger.end("AffinityFeatureManager@ac19.startFeatureCollect$1");
        return traceLogger;
    }
}
