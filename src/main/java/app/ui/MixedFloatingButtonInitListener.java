/*
 * Two-parameter suspend lambda that makes the held MixedRoundFloatingButtonAssem observe its view
 * model, between trace begin and end markers, and completes with Unit. invoke creates a fresh
 * instance through create, then runs its body immediately, so the work happens synchronously on
 * the calling thread.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.MixedRoundFloatingButtonAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.MixedRoundFloatingButtonAssem$initListener$3", 
    f = "MixedRoundFloatingButtonAssem.kt", 
    l = {}, 
    m = "invokeSuspend"
)
public final class MixedFloatingButtonInitListener extends SuspendLambdaBase implements Function2 {
    public final MixedRoundFloatingButtonAssem assem;

    public MixedFloatingButtonInitListener(MixedRoundFloatingButtonAssem assem, CoroutineContinuation<? super MixedFloatingButtonInitListener> ks) {
        this.assem = assem;
        super(2, (CoroutineContinuation) ks);
    }

    // Copies only the assem; the first argument is ignored.
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> ks) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MixedFloatingButtonInitListener(this.assem, (CoroutineContinuation) ks);
    }

    // Runs the new instance's body at once with Unit as the incoming result.
    @Override
    public final Object invoke(Object obj, Object ks) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) ks)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixedRoundFloatingButtonAssem@59d2.initListener$3");
        SuspendMarkers.getCoroutineSuspended();
        // A failed incoming result is rethrown here, so observeViewModel runs only after a
        // successful resume.
        ResultUtils.throwOnFailure(obj);
        this.assem.observeViewModel();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixedRoundFloatingButtonAssem@59d2.initListener$3");
        return unit;
    }
}
