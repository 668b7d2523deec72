/*
 * Two-argument suspend lambda used as a predicate that reports whether its first argument is a
 * QueryMessageEvent. create stores that argument on a new instance, invoke runs that instance's
 * body at once, and the body never suspends, so the Boolean is returned directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.service.AiChatGenerateService$initService$2$1", f = "AiChatGenerateService.kt", l = {}, m = "invokeSuspend")
public final class AiChatServiceInitFilter extends SuspendLambda implements Function2 {
    // Set only by create; the instance built in the constructor leaves it null.
    public Object value;

    public AiChatServiceInitFilter(Continuation<? super AiChatServiceInitFilter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AiChatServiceInitFilter aiChatServiceInitFilter = new AiChatServiceInitFilter((Continuation) continuation);
        aiChatServiceInitFilter.value = obj;
        return (Continuation<Unit>) (Continuation) aiChatServiceInitFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a fresh copy, so calls never share value.
        return ((ContinuationImpl) ((Object) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatGenerateService@c920.initService$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumption result carries a failure.
        ResultUtils.throwOnFailure(obj);
        Boolean result = this.value instanceof QueryMessageEvent;
        TraceLogger.end("AiChatGenerateService@c920.initService$2$1");
        return result;
    }
}
