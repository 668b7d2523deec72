/*
 * Two-parameter suspend lambda whose body makes the held BaseTakoFloatingButtonAssem observe its
 * view model, between trace begin and end markers. invoke builds a fresh instance through create
 * with the given continuation and runs invokeSuspend with Unit. Each call therefore starts from a
 * new object carrying the same assem. The body has no suspension point and completes with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

/**
 * Names the Kotlin class, file and method that coroutine debug info reports for this lambda.
 */
@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem$initListener$2", 
    f = "BaseTakoFloatingButtonAssem.kt", 
    l = {}, 
    m = "invokeSuspend"
)
public final class BaseFloatingButtonInitListener extends SuspendLambdaBase implements Function2 {
    public final BaseTakoFloatingButtonAssem assem;

    public BaseFloatingButtonInitListener(BaseTakoFloatingButtonAssem assem, CoroutineContinuation<? super BaseFloatingButtonInitListener> ks) {
        this.assem = assem;
        super(2, (CoroutineContinuation) ks);
    }

    // Copies only the assem; the first argument is ignored, so every instance behaves the same.
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> ks) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BaseFloatingButtonInitListener(this.assem, (CoroutineContinuation) ks);
    }

    // Bypasses suspension machinery: the new instance's body runs at once on the caller's thread.
    @Override
    public final Object invoke(Object obj, Object ks) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) ks)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseTakoFloatingButtonAssem@f3a0.initListener$2");
        SuspendMarkers.getCoroutineSuspended();
        // A failed incoming result is rethrown here, before the view model is observed or the end
        // marker is written.
        ResultUtils.throwOnFailure(obj);
        this.assem.observeViewModel();
        Unit i2 = Unit.INSTANCE;
        TraceLogger.end("BaseTakoFloatingButtonAssem@f3a0.initListener$2");
        return i2;
    }
}
