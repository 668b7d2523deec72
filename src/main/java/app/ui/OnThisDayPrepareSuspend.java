/*
 * Coroutine body that asks the captured importer to show its dialog at index 0 with the stored
 * flag and returns Unit. invoke copies the lambda through create, keeping the importer and the
 * flag, then runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.toedit.OnThisDayCutOptimizedVideoChosenHandler$prepare$2", f = "OnThisDayCutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class OnThisDayPrepareSuspend extends SuspendLambda implements Function2 {
    public final CreativeMediaImporter importer;
    // Forwarded unchanged as the second argument of showDialogAt.
    public final boolean showDialog;

    public OnThisDayPrepareSuspend(CreativeMediaImporter importer, boolean showDialog, Continuation<? super OnThisDayPrepareSuspend> continuation) {
        this.importer = importer;
        this.showDialog = showDialog;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new OnThisDayPrepareSuspend(this.importer, this.showDialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OnThisDayPrepareSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("OnThisDayCutOptimizedVideoChosenHandler@95f4.prepare$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // Unlike the lambdas built on the album host, there is no isDeferred branch:
        // showDialogAt(0, showDialog) is always called, so showDialog false gives showDialogAt(0,
        // false).
        this.importer.showDialogAt(0, this.showDialog);
        Unit unit = Unit.INSTANCE;
        BridgePair.end("OnThisDayCutOptimizedVideoChosenHandler@95f4.prepare$2");
        return unit;
    }
}
