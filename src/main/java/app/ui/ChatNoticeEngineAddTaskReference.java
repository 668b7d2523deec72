/*
 * Callable reference to ChatNoticeFlowEngine.addTask, bound to one receiver engine. invoke casts
 * its two arguments to a task wrapper and a continuation and forwards them to that engine. The
 * base is given arity 2 and the target's name and signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine;

import kotlin.jvm.functions.Function2;

public final class ChatNoticeEngineAddTaskReference extends FunctionReferenceBase implements Function2, FunctionMarker {
    @Override
    public final Object invoke(Object task, Object cont) {
        return (((ChatNoticeFlowEngine)this.receiver).addTask((ChatNoticeTaskWrapper)task, (CoroutineContinuation)cont));
    }

    public ChatNoticeEngineAddTaskReference(Object rcv) {
        super(2, rcv, ChatNoticeFlowEngine.class, "addTask", "addTask(Lcom/ss/android/ugc/aweme/im/prompts/api/chatnotice/flow/base/ChatNoticeTask;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
