/*
 * Coroutine body bound to a MixBottomBarVM and an AsyncState keyed by MixCacheKey. invoke creates
 * a fresh instance carrying both references and runs invokeSuspend on it once, with Unit as the
 * resume value. The body finishes in that call without suspending and returns Unit between a begin
 * and an end trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.bottom.MixBottomBarVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mix.bottom.MixBottomBarVM$preload$2$2", f = "MixBottomBarVM.kt", l = {}, m = "invokeSuspend")
public final class MixBottomBarPreloadCoroutine extends SuspendLambda implements Function2 {

    // create hands this same AsyncState reference to each new instance.
    public final AsyncState<MixCacheKey> asyncState;

    public final MixBottomBarVM viewModel;

    public MixBottomBarPreloadCoroutine(MixBottomBarVM viewModel, AsyncState<MixCacheKey> asyncState, Continuation<? super MixBottomBarPreloadCoroutine> completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.asyncState = asyncState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MixBottomBarVM@eed6.preload$2$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MixBottomBarVM@eed6.preload$2$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the completion changes between instances.
        return (Continuation<Unit>) (Continuation) new MixBottomBarPreloadCoroutine(this.viewModel, this.asyncState, (Continuation) completion);
    }

}
