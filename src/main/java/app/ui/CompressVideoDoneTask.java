/*
 * Coroutine body that calls LJIILIIL on the editor it was built with, wrapped in begin and end
 * trace calls under a fixed tag.
 */
package app.ui;

import com.ss.android.vesdk.VEEditor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.ecommerce.CompressVideoUtil$optimizeVideo$1$1$onCompileDone$1",
        f = "CompressVideoUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CompressVideoDoneTask extends SuspendLambda implements Function2 {
    public final VEEditor editor;

    @Override
    public final Object invokeSuspend(Object $result) {
        String traceTag = "CompressVideoUtil@9a1f.optimizeVideo$1$1$onCompileDone$1";
        TraceLogger.begin(traceTag);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so LJIILIIL only runs on a normal
        // start.
        ResultKt.throwOnFailure($result);
        this.editor.LJIILIIL();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(traceTag);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance bound to the given completion, carrying the same editor.
        return (Continuation) new CompressVideoDoneTask(this.editor, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Starts a fresh instance at once with Unit as the resume value; the body never suspends,
        // so the call returns Unit or throws.
        return ((CompressVideoDoneTask) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CompressVideoDoneTask(VEEditor editor, Continuation<? super CompressVideoDoneTask> completion) {
        // Arity 2 matches the Function2 interface.
        super(2, (Continuation) completion);
        this.editor = editor;
    }
}
