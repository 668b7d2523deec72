/*
 * Coroutine body that reports each recorded min gap violation for one feed item. create rebuilds
 * the task with the same holder, monitor, item and position for a new continuation, and invoke
 * creates one and runs its invokeSuspend at once. invokeSuspend rethrows a failed incoming result,
 * then, for every violation in the holder, builds one JSON object and sends it through both
 * EventTracker43 and EventReporter36 under content_min_gap_info. It has no suspension point, so it
 * finishes in a single pass and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.mingap.MinGapMonitorComponent;
import com.ss.android.ugc.aweme.feed.mingap.MinGapViolationResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.mingap.MinGapMonitorComponent$reportMinGap$1", f = "MinGapMonitorComponent.kt", l = {}, m = "invokeSuspend")
public final class MinGapReportTask extends SuspendLambda implements Function2 {
    // Supplies the violations iterated in invokeSuspend.
    public final MinGapViolationHolder resultHolder;
    public final MinGapMonitorComponent monitor;
    public final Aweme aweme;
    public final int position;

    public MinGapReportTask(MinGapViolationHolder resultHolder, MinGapMonitorComponent minGapMonitorComponent, Aweme aweme, int position, Continuation<? super MinGapReportTask> continuation) {
        // Arity 2 matches the Function2 interface: receiver plus continuation.
        super(2, (Continuation) continuation);
        this.resultHolder = resultHolder;
        this.monitor = minGapMonitorComponent;
        this.aweme = aweme;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MinGapReportTask(this.resultHolder, this.monitor, this.aweme, this.position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MinGapReportTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MinGapMonitorComponent@a4f6.reportMinGap$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here before any reporting.
        ResultKt.throwOnFailure(obj);
        // An empty violation list sends no events.
        Iterator<MinGapViolationResult> it = this.resultHolder.violations.iterator();
        while (it.hasNext()) {
            MinGapViolationResult minGapViolationResult = it.next();
            this.monitor.getClass();
            Aweme aweme = this.aweme;
            // Each event combines the item's request id, id and market sub type with the
            // violation's rule, previous item, gap, reason and extra data, a version fixed at 1
            // and the page position.
            JSONObject jsonObjectBuild = JsonUtils8.build(new Pair("log_id", aweme.getRequestId()), new Pair("item_id", (Object) aweme.getAid()), new Pair("market_sub_type", (Object) aweme.getMarketSubType()), new Pair("rule_type", (Object) minGapViolationResult.minGapRuleId), new Pair("last_item_id", (Object) minGapViolationResult.previousItemId), new Pair("last_item_log_id", (Object) minGapViolationResult.previousItemLogId), new Pair("item_gap", (Object) minGapViolationResult.gap), new Pair("extra_info", (Object) minGapViolationResult.extraInfo), new Pair("reason", (Object) minGapViolationResult.reason), new Pair("version", (Object) 1), new Pair("position", (Object) Integer.valueOf(this.position)), new Pair("server_extra_info", (Object) minGapViolationResult.serverExtraInfo));
            EventTracker43.trackText2ImageJson("content_min_gap_info", jsonObjectBuild);
            EventReporter36.report("content_min_gap_info", jsonObjectBuild, null, null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MinGapMonitorComponent@a4f6.reportMinGap$1");
        return unit;
    }
}
