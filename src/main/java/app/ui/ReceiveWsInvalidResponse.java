/*
 * Coroutine body run for a websocket response whose command type is invalid. It reports a
 * RESPONSE_CMD_TYPE_INVALID result under ChainScene.UNKNOWN to the domain's message load tracker,
 * with a message naming the response's cmd. create clones the lambda for a new continuation and
 * invoke runs that clone at once. The body makes no suspending call, so it finishes in one pass
 * and returns Unit.
 */
package app.ui;

import com.bytedance.im.core.proto.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineMetadata(className = "com.bytedance.im.core.internal.link.DefaultIMUseCaseCenter$receiveWs$1$2", fileName = "DefaultIMUseCaseCenter.kt", lines = {}, methodName = "invokeSuspend")
public final class ReceiveWsInvalidResponse extends SuspendLambdaBase implements Function2 {
    public final Response $response;
    public final DefaultIMUseCaseCenter this$0;

    public ReceiveWsInvalidResponse(DefaultIMUseCaseCenter defaultIMUseCaseCenter, Response response, CoroutineContinuation<? super ReceiveWsInvalidResponse> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = defaultIMUseCaseCenter;
        this.$response = response;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ReceiveWsInvalidResponse(this.this$0, this.$response, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs its body directly, with Unit
        // as the resume value.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.receiveWs$1$2");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before anything is reported to the tracker.
        ResultUtils.throwOnFailure(obj);
        // The response and -1 go to the tracker unchanged. Example: a response with cmd 42
        // produces the message "cmd is 42".
        this.this$0.client.getCommandHandler().getDomainContext().getMessageLoadTracker().reportLoadFromResponse(ChainScene.UNKNOWN, new ProcessResult(SaveResultCode.RESPONSE_CMD_TYPE_INVALID, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cmd is ").append(this.$response.cmd))), this.$response, -1);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultIMUseCaseCenter@568c.receiveWs$1$2");
        return unit;
    }
}
