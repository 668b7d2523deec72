/*
 * Coroutine body that stops any running easter-egg animation. It reads the shared callback slot in
 * EasterEggCacheHolder and calls cancelAnimation when one is registered. invoke builds a new
 * instance from the continuation alone, since nothing is captured, and runs invokeSuspend with
 * Unit. The body never suspends and returns Unit. A failed incoming result is rethrown before the
 * callback is touched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.easteregg.TakoEasterEggHelper$cancelEasterEggAnim$1", f = "TakoEasterEggHelper.kt", l = {}, m = "invokeSuspend")
public final class CancelEasterEggAnimTask extends SuspendLambda implements Function2 {

    public CancelEasterEggAnimTask(Continuation<? super CancelEasterEggAnimTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CancelEasterEggAnimTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The first argument is unused; the task holds no state, so only the continuation is
        // needed.
        return new CancelEasterEggAnimTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoEasterEggHelper@9d6e.cancelEasterEggAnim$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Reads the static slot once, so a concurrent reset after this line does not cause a null
        // dereference.
        EasterEggAnimCallback s = EasterEggCacheHolder.animCallback;
        // With no callback registered the task does nothing beyond tracing and returns Unit.
        if (s != null) {
            s.cancelAnimation();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoEasterEggHelper@9d6e.cancelEasterEggAnim$1");
        return unit;
    }
}
