/*
 * Coroutine body that runs one captured no-argument callback inside a named trace section. invoke
 * asks create for a fresh instance bound to the given continuation, copying the callback, and runs
 * invokeSuspend on it. With no suspension point, the callback runs to completion within that
 * single invokeSuspend call.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 聊天列表线程任务
 * 
 * <p>在 ChatListActor.runNowWhenEnableThreadByPage() 启动的协程中执行回调</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.core.chatlist.api.ability.actor.ChatListActor$runNowWhenEnableThreadByPage$1", f = "ChatListActor.kt", l = {}, m = "invokeSuspend")
final public class ChatListThreadTask extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public ChatListThreadTask(Function0<Unit> function0, Continuation<? super ChatListThreadTask> continuation) {
        // Arity 2 covers the ignored first argument plus the continuation.
        super(2, continuation);
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ChatListThreadTask(this.callback, (Continuation<? super ChatListThreadTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object continuation) {
        return ((ChatListThreadTask) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ChatListActor@43e5.runNowWhenEnableThreadByPage$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed prior result before the callback, so the callback runs only after a
        // successful start.
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatListActor@43e5.runNowWhenEnableThreadByPage$1");
        return unit;
    }
}
