/*
 * Coroutine body that launches one ProcessItemCoroutine for each item in a pipeline context,
 * sharing the handler, context and TaskResultCache among them. create stores its receiver in L$0,
 * and invokeSuspend reads it back as the CoroutineScope to launch into. The body never suspends
 * and returns once every item has been launched, not processed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.pipeline.handler.PPHandlerGroup$processItemGroup$job$1", f = "PPHandlerGroup.kt", l = {}, m = "invokeSuspend")
public final class ProcessItemGroupJob extends SuspendLambda implements Function2 {
    public final PipelineContext2 $context;
    public final PPBaseHandler $handler;
    public Object L$0;
    public final TaskResultCache $state;

    public ProcessItemGroupJob(PipelineContext2 pipelineContext2, PPBaseHandler pPBaseHandler, TaskResultCache taskResultCache, Continuation<? super ProcessItemGroupJob> continuation) {
        super(2, (Continuation) continuation);
        this.$context = pipelineContext2;
        this.$handler = pPBaseHandler;
        this.$state = taskResultCache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProcessItemGroupJob processItemGroupJob = new ProcessItemGroupJob(this.$context, this.$handler, this.$state, (Continuation) continuation);
        // The receiver must be a CoroutineScope, because invokeSuspend casts L$0 to one; invoke
        // supplies it as its first argument.
        processItemGroupJob.L$0 = obj;
        return (Continuation<Unit>) (Continuation) processItemGroupJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessItemGroupJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPHandlerGroup@c6a1.processItemGroup$job$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        int i = 0;
        // An empty item list launches nothing, and the job returns Unit at once.
        for (Object obj2 : this.$context.getItems()) {
            int i2 = i + 1;
            // The counter is checked for int overflow before it is used; throwIndexOverflow
            // handles that case, and the throw after it ends the branch if the call returns.
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            ScheduleItem scheduleItem = (ScheduleItem) obj2;
            // Builds a label from the handler's simple class name and the index, for example
            // "MyHandler 0 start!" for the first item and "MyHandler 1 start!" for the second.
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.$handler.getClass().getSimpleName()).append(' ').append(i).append(" start!"));
            ProviderManagerHolder.ensureManager();
            // every item is processed in its own child coroutine
            LaunchKt.launch(coroutineScope, null, null, new ProcessItemCoroutine(this.$handler, this.$context, scheduleItem, this.$state, null), 3);
            i = i2;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PPHandlerGroup@c6a1.processItemGroup$job$1");
        return unit;
    }
}
