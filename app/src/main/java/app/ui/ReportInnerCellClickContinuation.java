/*
 * Coroutine body that reports a click on a cell as an analytics event. It fills a JSONObject with
 * fixed source and cell-type fields, a one-based rank from index and an optional author id, then
 * passes it to EventTracker43 under the name topwindow_cell_click. invoke runs a copy made by
 * create. JSONException from put is rethrown unchecked through sneakyThrow.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;


@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightMobHelper$reportSkylightInnerCellClick$1$1", f = "FollowingInnerSkylightMobHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportInnerCellClickContinuation extends SuspendLambda implements Function2 {
    // Zero-based position of the clicked cell; the event reports it shifted by one.
    public final int index;
    // Optional; when null the author_id key is left out of the event.
    public final String authorId;

    public ReportInnerCellClickContinuation(int index, String authorId, Continuation<? super ReportInnerCellClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.index = index;
        this.authorId = authorId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ReportInnerCellClickContinuation(this.index, this.authorId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportInnerCellClickContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // JSONObject.put declares the checked JSONException, which invokeSuspend cannot declare,
        // so the whole body is wrapped.
        try {
            TraceLogger.begin("FollowingInnerSkylightMobHelper@384e.reportSkylightInnerCellClick$1$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A failure result throws before any event is built or sent.
            ResultKt.throwOnFailure(result);
            JSONObject object = new JSONObject();
            int i = this.index;
            String str = this.authorId;
            object.put("enter_from", "homepage_follow");
            object.put("enter_method", "inner_feed_click");
            object.put("cell_type", "frequent_following");
            // Rank is one-based: index 0 is sent as rank 1, index 4 as rank 5.
            object.put("rank", i + 1);
            // The key is skipped rather than written with a null value.
            if (str != null) {
                object.put("author_id", str);
            }
            EventTracker43.trackText2ImageJson("topwindow_cell_click", object);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("FollowingInnerSkylightMobHelper@384e.reportSkylightInnerCellClick$1$1");
            return unit;
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw only gives the catch block a statement that
            // ends it for the compiler's flow checks, and the original JSONException is what
            // propagates.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check happens and the exception is
        // rethrown as is, whatever its type.
        throw (T) thrown;
    }
}
