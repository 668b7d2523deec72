/*
 * Preloads one fixed layout resource for a context when the coroutine body runs. The context is
 * captured at construction and carried into each copy made by create. invoke makes a copy and runs
 * the body directly with Unit. The ViewInflater.preload call sits between begin and end trace
 * markers that share one label.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preloadForE2EFirstPacketRender$1", f = "TakoViewPreload.kt", l = {}, m = "invokeSuspend")
public final class TakoPreloadCoroutine extends SuspendLambda implements Function2 {
    public final Context context;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoViewPreload@2e88.preloadForE2EFirstPacketRender$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The layout id is fixed; only the context varies between callers.
        ViewInflater.preload(context, R.layout.fn8);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoViewPreload@2e88.preloadForE2EFirstPacketRender$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TakoPreloadCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoPreloadCoroutine(Context context, Continuation<? super TakoPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call returns a new instance, so one built lambda can be invoked more than once
        // without sharing run state.
        return (Continuation<Unit>) (Continuation) new TakoPreloadCoroutine(context, (Continuation) continuation);
    }
}
