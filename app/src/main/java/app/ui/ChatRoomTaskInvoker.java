/*
 * Coroutine body that runs one captured Function0 task once and finishes with Unit. It has no
 * suspension point, so the task runs in a single step. The invoke method ignores its receiver,
 * builds a copy through create with the same task and the given continuation, and runs
 * invokeSuspend on that copy with Unit. Tracing brackets the task under this class's own tag.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.common.api.ChatRoomAdaptiveRequestManagerImpl$processAllTasks$2$1", f = "ChatRoomAdaptiveRequestManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ChatRoomTaskInvoker extends SuspendLambda implements Function2 {
    // Task to run. It is passed by reference into each copy that create builds.
    public final Function0<Unit> $task;

    public ChatRoomTaskInvoker(Function0<Unit> task, Continuation<? super ChatRoomTaskInvoker> continuation) {
        super(2, (Continuation) continuation);
        $task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChatRoomTaskInvoker($task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatRoomTaskInvoker) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ChatRoomAdaptiveRequestManagerImpl@8a72.processAllTasks$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only a failed Result makes this throw. The Unit passed by invoke never does.
        ResultKt.throwOnFailure(result);
        // If the task throws, the exception propagates and the trace end call below is skipped.
        $task.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatRoomAdaptiveRequestManagerImpl@8a72.processAllTasks$2$1");
        return unit;
    }
}
