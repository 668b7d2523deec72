/*
 * Coroutine body that runs a stored Runnable once and then returns Unit. The trace begin and end
 * calls surround the run. invoke makes a new instance through create, bound to the given
 * continuation, and starts invokeSuspend with Unit. The first argument plays no part.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.publish.save.controll.EditorProPublishTask$runTaskAfterExtract$1$2", f = "EditorProPublishTask.kt", l = {}, m = "invokeSuspend")
public final class RunTaskAfterExtractTask extends SuspendLambda implements Function2 {
    public final Runnable task;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("EditorProPublishTask@ba0f.runTaskAfterExtract$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Runs inline; the coroutine does not suspend around it.
        this.task.run();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EditorProPublishTask@ba0f.runTaskAfterExtract$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call yields a separate instance, so repeated calls run the Runnable again.
        return ((RunTaskAfterExtractTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RunTaskAfterExtractTask(Runnable runnable, Continuation<? super RunTaskAfterExtractTask> continuation) {
        super(2, (Continuation) continuation);
        // Shared by reference with every copy that create makes.
        this.task = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunTaskAfterExtractTask(this.task, (Continuation) continuation);
    }
}
