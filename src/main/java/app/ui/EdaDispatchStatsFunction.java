/*
 * Coroutine body that reports one data sync dispatch as an analytics event: the total cost, the
 * diff cost and up to five task names with their costs. It reads a map of task name to cost from a
 * shared box, sorts its entries with a comparator, keeps the first five and writes each one as a
 * numbered pair of keys. It returns Unit without suspending; invoke copies the captured values
 * into a new instance through create before running it.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.eda.datasync.EDADataSyncEngine$dispatchSyncTaskByPack$2", f = "EDADataSyncEngine.kt", l = {}, m = "invokeSuspend")
public final class EdaDispatchStatsFunction extends SuspendLambda implements Function2 {
    // Box whose element is read when the body runs, not when the lambda is built, so it sees
    // whatever map the box holds at that moment.
    public final ValueBox<Map<String, Long>> syncResult;
    public final long cost;
    public final long diffCost;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EDADataSyncEngine@50e2.dispatchSyncTaskByPack$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        DataSyncStats stats = DataSyncStats.INSTANCE;
        // An empty map leaves the loop with nothing to do, so the event carries only the two cost
        // fields.
        Map<String, Long> map = syncResult.element;
        long costMs = cost;
        long diffCostMs = diffCost;
        // getClass only forces a null check on the stats singleton.
        stats.getClass();
        EventParams event = new EventParams();
        event.putLong(costMs, "cost");
        event.putLong(diffCostMs, "diff_cost");
        // Zero-based rank of the current entry; rank 0 becomes the top1 keys.
        int pos = 0;
        // Reports the five most expensive sync tasks.
        for (Object obj2 : CollectionUtils.take(CollectionUtils.sortedWith(new SortComparator(35), map.entrySet()), 5)) {
            int i = pos + 1;
            // The index can only go negative through int overflow; the check throws before that
            // entry is written.
            if (pos < 0) {
                CollectionChecks.throwCountOverflow();
                throw null;
            }
            Map.Entry entry = (Map.Entry) obj2;
            // Maps ranks 0 to 4 onto the pairs top1 to top5; for example, the third entry (pos 2)
            // writes top3_task and top3_cost, with the value read as a Number and widened to long.
            if (pos != 0) {
                if (pos != 1) {
                    if (pos != 2) {
                        if (pos != 3) {
                            if (pos == 4) {
                                String str = (String) entry.getKey();
                                event.putString("top5_task", str);
                                long longValue = ((Number) entry.getValue()).longValue();
                                event.putLong(longValue, "top5_cost");
                            }
                        } else {
                            String str2 = (String) entry.getKey();
                            event.putString("top4_task", str2);
                            long longValue2 = ((Number) entry.getValue()).longValue();
                            event.putLong(longValue2, "top4_cost");
                        }
                    } else {
                        String str3 = (String) entry.getKey();
                        event.putString("top3_task", str3);
                        long longValue3 = ((Number) entry.getValue()).longValue();
                        event.putLong(longValue3, "top3_cost");
                    }
                } else {
                    String str4 = (String) entry.getKey();
                    event.putString("top2_task", str4);
                    long longValue4 = ((Number) entry.getValue()).longValue();
                    event.putLong(longValue4, "top2_cost");
                }
            } else {
                String str5 = (String) entry.getKey();
                event.putString("top1_task", str5);
                long longValue5 = ((Number) entry.getValue()).longValue();
                event.putLong(longValue5, "top1_cost");
            }
            pos = i;
        }
        // Sends every collected field in one event once the loop ends.
        EventTracker.trackEventAll("tool_performance_editor_pro_data_sync", event.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EDADataSyncEngine@50e2.dispatchSyncTaskByPack$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body directly.
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches the (scope, continuation) pair; the box and both costs are captured as
    // given.
    public EdaDispatchStatsFunction(ValueBox<Map<String, Long>> syncResult, long cost, long diffCost, Continuation<? super EdaDispatchStatsFunction> continuation) {
        super(2, (Continuation) continuation);
        this.syncResult = syncResult;
        this.cost = cost;
        this.diffCost = diffCost;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EdaDispatchStatsFunction(this.syncResult, this.cost, this.diffCost, (Continuation) continuation);
    }
}
