/*
 * Coroutine body that starts loading a preview image when its holder is not loaded yet and the
 * shared rect state holds a value. It first marks the holder as loading, then launches a separate
 * load coroutine in the captured scope. It does not wait for that load, so it returns at once.
 * create and invoke copy the three captured values into a new instance and run it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewImageContent$3$1", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class MultiImagePreviewSyncContinuation extends SuspendLambda implements Function2 {
    public final PreviewImageState $holder;
    public final CoroutineContextHolder $scope;
    // Only checked for null here; the rect itself is not read.
    public final PriorityMutableState<FloatRect2> $state;

    public MultiImagePreviewSyncContinuation(PreviewImageState previewImageState, CoroutineContextHolder coroutineContextHolder, PriorityMutableState<FloatRect2> priorityMutableState, Continuation<? super MultiImagePreviewSyncContinuation> continuation) {
        super(2, continuation);
        this.$holder = previewImageState;
        this.$scope = coroutineContextHolder;
        this.$state = priorityMutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MultiImagePreviewSyncContinuation(this.$holder, this.$scope, this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((BaseContinuation) (Object) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Both conditions must hold: a loaded holder or a null rect value means nothing is
        // launched and the flag is left alone.
        if (!this.$holder.isLoaded() && this.$state.getValue() != null) {
            // The flag is set before the launch, so it already reads true when the load coroutine
            // is created.
            this.$holder.loadingFlag.setValue(Boolean.TRUE);
            // The load coroutine gets the same holder and no parent continuation.
            CoroutineLauncher6.launch(this.$scope, null, null, new PreviewImageLoadCoroutine(this.$holder, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$3$1");
        return unit;
    }
}
