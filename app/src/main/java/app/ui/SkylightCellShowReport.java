/*
 * Coroutine body that sends one topwindow_cell_show event with a JSON payload built from a rank
 * and an optional author id. SkylightReportLauncher.launchSkylightCellShowReport launches it on
 * its default-dispatcher scope. The invoke method copies the instance through create and runs
 * invokeSuspend with Unit. The body fills the payload, hands it to
 * EventTracker43.trackText2ImageJson and returns Unit without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightMobHelper$reportSkylightInnerCellShow$1$1", f = "FollowingInnerSkylightMobHelper.kt", l = {}, m = "invokeSuspend")
public final class SkylightCellShowReport extends SuspendLambda implements Function2 {
    // Zero-based position; the event reports it one-based.
    public final int $rank;
    // May be null; the payload then has no author_id key.
    public final String authorId;

    public SkylightCellShowReport(int rank, String authorId, Continuation<? super SkylightCellShowReport> continuation) {
        super(2, (Continuation) continuation);
        this.$rank = rank;
        this.authorId = authorId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SkylightCellShowReport(this.$rank, this.authorId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SkylightCellShowReport) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("FollowingInnerSkylightMobHelper@384e.reportSkylightInnerCellShow$1$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            SkylightCellShowReport skylightCellShowReport = this;
            JSONObject payload = new JSONObject();
            payload.put("enter_from", "homepage_follow");
            payload.put("enter_method", "inner_feed_show");
            payload.put("cell_type", "frequent_following");
            // The rank goes out plus one: rank 0 is sent as 1 and rank 4 as 5.
            payload.put("rank", skylightCellShowReport.$rank + 1);
            // The key is put only when an id is present, so a null id leaves author_id out instead
            // of writing a null value.
            if (skylightCellShowReport.authorId != null) {
                payload.put("author_id", skylightCellShowReport.authorId);
            }
            EventTracker43.trackText2ImageJson("topwindow_cell_show", payload);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("FollowingInnerSkylightMobHelper@384e.reportSkylightInnerCellShow$1$1");
            return unit;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets the throwable leave with its real type. The method never returns
        // normally, so its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
