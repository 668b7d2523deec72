/*
 * Coroutine body that reports a conversation's unread count. It hands a ReportUnreadCountTask to
 * the unread service of the model's IM SDK, keyed by conversation type, and finishes without
 * suspending. create copies the captured model, conversation id, type and count into a fresh
 * instance, and invoke builds one and runs it at once. The body is wrapped in a trace scope and an
 * optional method-id scope.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.ies.im.core.client.UnreadCountModelImpl$reportUnreadCount$1", f = "UnreadCountModelImpl.kt", l = {}, m = "invokeSuspend")
public final class ReportUnreadCountJob extends SuspendLambda implements Function2 {

    public final PlatformServiceFactory model;

    public final String conversationId;

    public final int conversationType;

    public final Integer count;

    public ReportUnreadCountJob(PlatformServiceFactory platformServiceFactory, String str, int i, Integer num, Continuation<? super ReportUnreadCountJob> continuation) {
        super(2, (Continuation) continuation);
        this.model = platformServiceFactory;
        this.conversationId = str;
        this.conversationType = i;
        this.count = num;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument is ignored; only the captured fields and the new continuation carry
        // over.
        return (Continuation<Unit>) (Continuation) new ReportUnreadCountJob(this.model, this.conversationId, this.conversationType, this.count, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportUnreadCountJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMethodProxy.begin("UnreadCountModelImpl@674b.reportUnreadCount$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, this rethrows it before any work runs.
        ResultUtils.throwOnFailure(obj);
        PlatformServiceFactory model = this.model;
        String conversationId = this.conversationId;
        int i = this.conversationType;
        Integer count = this.count;
        // method-id tracing scope around the report
        boolean tracing = MethodIDManager.LJI(137694);
        // The count may be null and is passed to the task as it is.
        model.imSdk.getUnreadService().submit(i, new ReportUnreadCountTask(model, conversationId, i, count));
        if (tracing) {
            MethodIDManager.LJ();
        }
        Unit unit = Unit.INSTANCE;
        TraceMethodProxy.end("UnreadCountModelImpl@674b.reportUnreadCount$1");
        return unit;
    }
}
