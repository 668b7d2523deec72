/*
 * Coroutine body that turns one SnapshotItems into a single im_image_message_load event. It picks
 * the attempt that decides the outcome and sums the durations of every snapshot up to and
 * including that attempt. It then sends the total, the attempt count, the key, the scene and a
 * success code through the given EventSender. The body has no suspension points, so one
 * invokeSuspend call runs it to completion.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.common.util.imageloading.IMImageMessageMonitor$SnapshotItems$convertToParamsAndReport$1", f = "IMImageMessageMonitor.kt", l = {}, m = "invokeSuspend")
public final class ImageMessageReportCoroutine extends SuspendLambda implements Function2 {
    public final SnapshotItems this$0;
    public final EventSender $eventSender;

    public ImageMessageReportCoroutine(SnapshotItems snapshotItems, EventSender eventSender, Continuation<? super ImageMessageReportCoroutine> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.this$0 = snapshotItems;
        this.$eventSender = eventSender;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the same snapshots and sender, as coroutine start-up
        // requires.
        return (Continuation<Unit>) (Continuation) new ImageMessageReportCoroutine(this.this$0, this.$eventSender, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance and runs its body at once, with Unit as the resume value.
        return ((ImageMessageReportCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opened here is closed just before returning.
        TraceLogger.begin("IMImageMessageMonitor$SnapshotItems@f0f2.convertToParamsAndReport$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        List<MonitorSnapshot> items = this.this$0.snapshots;
        boolean z2 = items instanceof Collection;
        int i = 0;
        // The final attempt is the one after the last failure; stays 0 when every attempt succeeded
        findFinalAttempt: {
            // An empty list skips the search and leaves i at 0.
            if (!z2 || !items.isEmpty()) {
                Iterator iterator = items.iterator();
                // Scans for any snapshot whose result is not DefaultEventTag; if there is none,
                // the block exits with i still 0.
                do {
                    if (!iterator.hasNext()) {
                        break findFinalAttempt;
                    }
                } while (((MonitorSnapshot) iterator.next()).loadResult instanceof DefaultEventTag);
                List<MonitorSnapshot> snapshots = this.this$0.snapshots;
                // Walks backwards from the end to the most recent ErrorResult; nextIndex after
                // previous gives that element's own index.
                ListIterator listIterator = snapshots.listIterator(snapshots.size());
                int lastErrorIndex;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        lastErrorIndex = -1;
                        break;
                    }
                    if (((MonitorSnapshot) listIterator.previous()).loadResult instanceof ErrorResult) {
                        lastErrorIndex = listIterator.nextIndex();
                        break;
                    }
                }
                // Example: results error, error, success give a last error index of 1, so i is 2.
                // Results success, error give 2, which is clamped to 1, the last snapshot. With
                // failures but no ErrorResult the index is -1, so i becomes 0.
                i = lastErrorIndex + 1;
                if (i >= this.this$0.snapshots.size()) {
                    i = this.this$0.snapshots.size() - 1;
                }
            }
        }
        List<MonitorSnapshot> snapshots2 = this.this$0.snapshots;
        long j = 0L;
        // Adds durationMs for snapshots 0 through i; with durations 200, 300 and 150 and i of 2,
        // final_duration is 650.
        for (Iterator iterator2 = CollectionsKt.take(snapshots2, Math.min(i + 1, snapshots2.size())).iterator(); iterator2.hasNext();) {
            MonitorSnapshot monitorSnapshot = (MonitorSnapshot) iterator2.next();
            j += monitorSnapshot.durationMs;
        }
        ParamMap<String, String> paramMap = new ParamMap<>();
        SnapshotItems snapshotItems = this.this$0;
        paramMap.put("final_duration", String.valueOf(j));
        // attempts counts every snapshot, including any after the chosen one.
        paramMap.put("attempts", String.valueOf(snapshotItems.snapshots.size()));
        paramMap.put("key", snapshotItems.key);
        paramMap.put("scene", snapshotItems.scene);
        // A cancelled session reports -1 without reading a snapshot. Otherwise the snapshot at i
        // decides: 0 with error_msg for ErrorResult, 1 for DefaultEventTag, and an exception for
        // any other result type.
        if (snapshotItems.cancelled) {
            paramMap.put("is_success", "-1");
        } else {
            LoadResult loadResult = ListProtector.get(snapshotItems.snapshots, i).loadResult;
            if (loadResult instanceof ErrorResult) {
                paramMap.put("is_success", "0");
                paramMap.put("error_msg", ((ErrorResult) loadResult).errorMessage);
            } else {
                if (!(loadResult instanceof DefaultEventTag)) {
                    throw new NoWhenBranchMatchedException();
                }
                paramMap.put("is_success", "1");
            }
        }
        this.$eventSender.sendEvent("im_image_message_load", paramMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMImageMessageMonitor$SnapshotItems@f0f2.convertToParamsAndReport$1");
        return unit;
    }
}
