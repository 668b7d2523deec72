/*
 * Delivers an already computed int color to a callback from inside a coroutine body that never
 * suspends. A caller builds one instance with the color, the callback and a completion. Each
 * invoke call clones it through create and then runs invokeSuspend on the clone, which checks the
 * incoming result, boxes the color and passes it on between begin and end trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.amberalert.v2.manager.AmberAlertColorManager$loadDynamicBackground$onLightenImageLoadCompleted$1$1", f = "AmberAlertColorManager.kt", l = {}, m = "invokeSuspend")
public final class AmberAlertColorContinuation extends SuspendLambda implements Function2 {
    // Receives the boxed color once per run; create hands this same reference to every clone.
    public final Function1<Integer, Unit> callback;
    public final int color;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AmberAlertColorManager@e8ab.loadDynamicBackground$onLightenImageLoadCompleted$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the exception carried by a failed Result before the callback runs, so a failure
        // never reaches the callback.
        ResultKt.throwOnFailure(result);
        callback.invoke(BoxingUtils.boxInt(color));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AmberAlertColorManager@e8ab.loadDynamicBackground$onLightenImageLoadCompleted$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AmberAlertColorContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public AmberAlertColorContinuation(int color, Continuation completion, Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.color = color;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Function1<Integer, Unit> listener = callback;
        // The value argument plays no part; the clone keeps this instance's color and callback and
        // only takes the new completion.
        return (Continuation<Unit>) (Continuation) new AmberAlertColorContinuation(color, completion, listener);
    }
}
