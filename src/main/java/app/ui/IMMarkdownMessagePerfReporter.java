/*
 * Coroutine body that reports markdown message timing at most once per message id for as long as
 * that id stays in the shared set. Under the set's lock it checks whether the id was already
 * reported. If not, it records the id, first evicting old ids so the set stays bounded. The
 * tracking event is sent only after the lock is released, and only for a newly recorded id. A null
 * id sends nothing.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMMarkdownAnalysis$reportMarkdownMessagePerf$1", f = "IMMarkdownAnalysis.kt", l = {}, m = "invokeSuspend")
public final class IMMarkdownMessagePerfReporter extends SuspendLambda implements Function2 {

    public final String messageId;

    public final long updateDuration;

    public final long totalDuration;

    public IMMarkdownMessagePerfReporter(String messageId, long updateDuration, long totalDuration, Continuation<? super IMMarkdownMessagePerfReporter> continuation) {
        super(2, (Continuation) continuation);
        this.messageId = messageId;
        this.updateDuration = updateDuration;
        this.totalDuration = totalDuration;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke builds a fresh copy with the same captured values and runs that copy, so one
        // instance can be invoked more than once.
        return (Continuation<Unit>) (Continuation) new IMMarkdownMessagePerfReporter(this.messageId, this.updateDuration, this.totalDuration, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IMMarkdownMessagePerfReporter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMMarkdownAnalysis@2704.reportMarkdownMessagePerf$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        String str = this.messageId;
        // Without an id there is nothing to deduplicate by, so no event is sent.
        if (str == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMMarkdownAnalysis@2704.reportMarkdownMessagePerf$1");
            return unit;
        }
        Set<String> set = IMMarkdownAnalysis.reportedIds;
        boolean alreadyReported;
        synchronized (set) {
            // The check and the insert happen under one lock, so two coroutines with the same id
            // cannot both treat it as new.
            alreadyReported = set.contains(str);
            if (!alreadyReported) {
                Set<String> set2;
                // Keep the set of reported ids bounded by evicting the oldest entries
                while (true) {
                    set2 = IMMarkdownAnalysis.reportedIds;
                    // With 500 ids stored, one is removed to leave 499 and then the new id is
                    // added, so the set never holds more than 500.
                    if (set2.size() < 500) {
                        break;
                    }
                    set2.remove(ListUtils17.firstOf(set2));
                }
                set2.add(str);
            }
        }
        if (alreadyReported) {
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("IMMarkdownAnalysis@2704.reportMarkdownMessagePerf$1");
            return unit2;
        }
        // The durations are sent as decimal strings; for example, 1200 becomes "1200".
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("update_duration", String.valueOf(this.updateDuration));
        pairs[1] = new Pair("total_duration", String.valueOf(this.totalDuration));
        pairs[2] = new Pair("message_id", this.messageId);
        Map mapOfPairs = MapUtilsKt.mapOfPairs(pairs);
        ServiceLocator15.INSTANCE.ensureInitialized();
        EventTracker43.trackEventAll("ttsocial_im_markdown_message_perf", mapOfPairs);
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("IMMarkdownAnalysis@2704.reportMarkdownMessagePerf$1");
        return unit3;
    }
}
