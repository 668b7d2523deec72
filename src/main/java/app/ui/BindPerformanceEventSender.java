/*
 * A coroutine body that sends one bind-performance event, carrying a captured parameter map,
 * through the reporter's event sender. create copies the captured map and reporter into a fresh
 * instance for each new continuation. invoke runs that copy's invokeSuspend with Unit.
 * invokeSuspend wraps the send in trace begin and end markers, and the body never suspends.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.analytics.performance.DMChatViewHolderPerformanceMonitor$markBindWhole$1", f = "DMChatViewHolderPerformanceMonitor.kt", l = {}, m = "invokeSuspend")
public final class BindPerformanceEventSender extends SuspendLambda implements Function2 {
    public final Map<String, String> $params;
    public final BindEventReporter this$0;

    // The 2 passed to the base class is the lambda's arity and matches the two-argument invoke
    // below.
    public BindPerformanceEventSender(Map<String, String> map, BindEventReporter reporter, Continuation<? super BindPerformanceEventSender> continuation) {
        super(2, (Continuation) continuation);
        this.$params = map;
        this.this$0 = reporter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new BindPerformanceEventSender(this.$params, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The receiver is passed to create, which ignores it, so only the completion continuation
        // affects the new instance.
        return ((BindPerformanceEventSender) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DMChatViewHolderPerformanceMonitor@f093.markBindWhole$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, so no event is sent when the coroutine resumes with an
        // error.
        ResultUtils.throwOnFailure(result);
        ((EventSender) this.this$0.eventSender.getValue()).sendEvent("dm_chat_view_holder_performance_bind_performance", this.$params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DMChatViewHolderPerformanceMonitor@f093.markBindWhole$1");
        return unit;
    }
}
