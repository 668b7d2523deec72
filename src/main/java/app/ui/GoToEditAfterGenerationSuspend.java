/*
 * Coroutine body that calls resetState(true) on a ScanFaceEffectComponent inside a trace section
 * and returns Unit. create builds a fresh copy bound to the same component, and invoke runs that
 * copy at once with Unit as its input. The body has no suspension point, so it finishes in one
 * step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aiselfeffect.ScanFaceEffectComponent$goToEditPageAfterGenerationFinished$2$1", f = "ScanFaceEffectComponent.kt", l = {}, m = "invokeSuspend")
public final class GoToEditAfterGenerationSuspend extends SuspendLambda implements Function2 {
    public final ScanFaceEffectComponent $asset;

    public GoToEditAfterGenerationSuspend(ScanFaceEffectComponent scanFaceEffectComponent, Continuation<? super GoToEditAfterGenerationSuspend> continuation) {
        super(2, continuation);
        this.$asset = scanFaceEffectComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GoToEditAfterGenerationSuspend(this.$asset, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuationImpl) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object mResult) {
        TraceLogger.begin("ScanFaceEffectComponent@ddfc.goToEditPageAfterGenerationFinished$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed input result is rethrown here, before the component state is reset.
        ResultUtils.throwOnFailure(mResult);
        // The true argument is passed through unchanged to the component's reset logic.
        this.$asset.resetState(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScanFaceEffectComponent@ddfc.goToEditPageAfterGenerationFinished$2$1");
        return unit;
    }
}
