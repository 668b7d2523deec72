/*
 * Coroutine body that records a URL with the repeat-URL tracker under the INSERT_VIDEO source. A
 * Boolean setting read from RepeatUrlTrackHelper can short-circuit it. When that setting is true,
 * the task returns without tracking. invoke builds a copy through create that carries the same
 * URL, and runs invokeSuspend with Unit. There is no suspension. Both return paths close the trace
 * marker before returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.deeplink.tracker.RepeatUrlTrackHelper$onGetInsertLink$1$1", f = "RepeatUrlTrackHelper.kt", l = {}, m = "invokeSuspend")
public final class RepeatUrlInsertTrackTask extends SuspendLambda implements Function2 {

    // Passed to the tracker as given, with no parsing or normalisation.
    public final String url;

    public RepeatUrlInsertTrackTask(String s, Continuation<? super RepeatUrlInsertTrackTask> continuation) {
        url = s;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RepeatUrlInsertTrackTask(url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepeatUrlTrackHelper@a467.onGetInsertLink$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A true setting skips tracking entirely; the end marker is written here because this path
        // returns early.
        if ((Boolean) RepeatUrlTrackHelper.setting$delegate.getValue()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RepeatUrlTrackHelper@a467.onGetInsertLink$1$1");
            return unit;
        }
        RepeatUrlTracker tracker = RepeatUrlTracker.INSTANCE;
        RepeatUrlSource source = RepeatUrlSource.INSERT_VIDEO;
        String s = url;
        tracker.getClass();
        // Only reached when the setting is false; records the raw URL against the insert-video
        // source.
        RepeatUrlTracker.track(source, s);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RepeatUrlTrackHelper@a467.onGetInsertLink$1$1");
        return unit;
    }
}
