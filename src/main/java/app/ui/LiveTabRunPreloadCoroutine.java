/*
 * Preloads one fixed layout resource for a HostActivity inside a coroutine body. invoke asks
 * create for a fresh instance carrying the same activity, then runs invokeSuspend with Unit. That
 * run checks the resume value for failure and calls ViewInflater.preload between begin and end
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.bottomtab.ui.LiveTabPreloadHelper$runPreload$1", f = "LiveTabPreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class LiveTabRunPreloadCoroutine extends SuspendLambda implements Function2 {
    public final HostActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveTabPreloadHelper@304a.runPreload$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // HostActivity fills the first preload argument, the same slot other callers fill with a
        // plain context.
        ViewInflater.preload(activity, R.layout.dgg);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveTabPreloadHelper@304a.runPreload$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LiveTabRunPreloadCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public LiveTabRunPreloadCoroutine(HostActivity hostActivity, Continuation<? super LiveTabRunPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = hostActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveTabRunPreloadCoroutine(activity, (Continuation) continuation);
    }
}
