/*
 * Builds and sends the im_inbox_interactive_time event as a coroutine body: it records
 * report_aligned_perf_event, then, while holding the ConvLoadState lock, computes the time since
 * click_inbox_tab_first_time, derives a first-login flag from the IM init status and reports the
 * three values as strings. The body has no suspension point, so one invokeSuspend call does all
 * the work; create and invoke just build a fresh instance and run it. Trace begin and end markers
 * bracket the work.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.analytics.IMConvLoadAnalytics$notifyBindForPosition$1$1", f = "IMConvLoadAnalytics.kt", l = {}, m = "invokeSuspend")
public final class InboxInteractiveTimeReport extends SuspendLambda implements Function2 {

    // Arity 2 matches Function2, whose arguments are the scope and the continuation.
    public InboxInteractiveTimeReport(Continuation<? super InboxInteractiveTimeReport> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(
            @org.jetbrains.annotations.Nullable Object value,
            @NotNull Continuation<?> completion) {
        // The value argument is ignored; each start gets a new instance tied to the given
        // completion continuation.
        return (Continuation<Unit>) (Continuation) new InboxInteractiveTimeReport((Continuation<? super InboxInteractiveTimeReport>) completion);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invoke(Object scope, Object continuation) {
        return ((InboxInteractiveTimeReport) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        TraceLogger.begin("IMConvLoadAnalytics@9541.notifyBindForPosition$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure instead of running the report.
        ResultKt.throwOnFailure(result);
        ConvLoadState convLoadState = ConvLoadState.instance;
        // Holding the instance's monitor keeps the record call, the timestamp reads and the report
        // together relative to other code that locks the same object.
        synchronized (convLoadState) {
            ConvLoadState.recordEvent(convLoadState, "report_aligned_perf_event", null, 6);
            Map initStatus = (Map) IMServiceProvider.getIMService(false).getImInitializeService().getInitStatus().getValue();
            Integer initState = initStatus != null ? (Integer) initStatus.get(0) : null;
            // Init status key 0 equal to 3 gives first 0 and is_first_login "0"; a null map, a
            // missing key or any other value gives "1".
            int first = (initState != null && initState.intValue() == 3) ? 0 : 1;
            Pair[] pairArray = new Pair[3];
            Map<String, Long> timestamps = ConvLoadState.timestamps;
            Long l = timestamps.get("report_aligned_perf_event");
            long duration = 0L;
            // Example: report at 5200 and click at 5000 give duration 200; with no click timestamp
            // 0 is subtracted, and with no report timestamp duration stays 0.
            if (l != null) {
                Long clickInboxTabTime = timestamps.get("click_inbox_tab_first_time");
                duration = l - (clickInboxTabTime != null ? clickInboxTabTime : 0L);
            }
            String string = String.valueOf(duration);
            pairArray[0] = new Pair("duration", string);
            String str = first != 0 ? "1" : "0";
            pairArray[1] = new Pair<String, Object>("is_first_login", str);
            pairArray[2] = new Pair("cold_launch_landing", "");
            ConvLoadState.reportEvent(convLoadState, "im_inbox_interactive_time", MapUtilsKt.mapOfPairs(pairArray), null, 4);
        }
        Object object = Unit.INSTANCE;
        TraceLogger.end("IMConvLoadAnalytics@9541.notifyBindForPosition$1$1");
        return object;
    }
}
