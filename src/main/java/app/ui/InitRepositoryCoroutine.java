/*
 * Coroutine body that calls the view model's initSync once and returns Unit, with trace begin and
 * end markers around the call. invoke uses create to build a fresh instance carrying the same view
 * model, then calls invokeSuspend right away. The sync call therefore runs on whichever thread or
 * dispatcher executes the coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.AiMojiUserRepository$1", f = "AiMojiUserRepository.kt", l = {}, m = "invokeSuspend")
public final class InitRepositoryCoroutine extends SuspendBlock implements Function2 {
    public final AiMojiStickerViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AiMojiUserRepository@e3ba.<init>$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown here, so initSync is not reached in
        // that case.
        ResultUtils.throwOnFailure(result);
        // Runs synchronously with no suspension point, so the coroutine completes when initSync
        // returns.
        viewModel.initSync();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AiMojiUserRepository@e3ba.<init>$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public InitRepositoryCoroutine(AiMojiStickerViewModel model, ContinuationHandle<? super InitRepositoryCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        viewModel = model;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new InitRepositoryCoroutine(viewModel, (ContinuationHandle) continuation);
    }
}
