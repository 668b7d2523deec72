/*
 * Sends one tracking event as a two-argument suspend lambda that carries its event name and JSON
 * parameters. invoke asks create for a copy bound to the new continuation, reusing the same name
 * and params, and runs its body, which forwards both to EcEventTracker.track and returns Unit
 * without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.ContinuationBase;

// 类的用途: 异步发送日志
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.track.ECLoggerUtils$sendLogAsync$4", f = "ECLoggerUtils.kt", l = {}, m = "invokeSuspend")
public final class EcLogSendJob extends SuspendLambda implements Function2 {

    // 日志事件名称
    public final String eventName;

    // 日志参数
    public final JSONObject params;

    // 发送日志
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECLoggerUtils@b6e.sendLogAsync$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, so no event is tracked in that case.
        ResultUtils.throwOnFailure(obj);
        EcEventTracker tracker = EcEventTracker.INSTANCE;
        String sendEventName = this.eventName;
        JSONObject sendParams = this.params;
        tracker.getClass();
        EcEventTracker.track(sendEventName, sendParams);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECLoggerUtils@b6e.sendLogAsync$4");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationBase) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EcLogSendJob(String eventName, Continuation continuation, JSONObject params) {
        super(2, continuation);
        this.eventName = eventName;
        this.params = params;
    }

    // create 用于创建新的协程体对象
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is dropped; only the event name, params and the new continuation
        // carry over to the copy.
        return (Continuation) new EcLogSendJob(this.eventName, continuation, this.params);
    }
}
