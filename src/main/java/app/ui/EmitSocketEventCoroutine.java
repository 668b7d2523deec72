/*
 * Coroutine body that builds one JSON payload holding the socket task id and the state, and hands
 * it to the caller's callback. It then emits the payload as a generic state-change event and, for
 * the four known states, as a matching state-specific event. The same JSONObject instance goes to
 * the callback and to both emits, so a callback that changes it also changes what is emitted. Any
 * throwable, including a checked JSON error from put, is rethrown unchecked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.SuspendContinuation;

/**
 * 根据 socket 状态调用回调，并通过 jsApiEmitter 分发事件。
 */
@CoroutineMetadata(c = "com.bytedance.amg.minigameruntime.module.network.api.socket.CreateSocketTaskApiHandler$emitSocketEvent$1", f = "CreateSocketTaskApiHandler.kt", l = {}, m = "invokeSuspend")
public final class EmitSocketEventCoroutine extends SuspendLambda implements Function2 {
    public final CreateSocketTaskApiHandler handler;
    public final String state;
    public final int socketTaskId;
    public final Function1<JSONObject, Unit> callback;

    public EmitSocketEventCoroutine(CreateSocketTaskApiHandler handler, String state, int socketTaskId, Function1<? super JSONObject, Unit> callback, Continuation<? super EmitSocketEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.handler = handler;
        this.state = state;
        this.socketTaskId = socketTaskId;
        this.callback = (Function1<JSONObject, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EmitSocketEventCoroutine(handler, state, socketTaskId, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("CreateSocketTaskApiHandler@507e.emitSocketEvent$1");
            CoroutineIntrinsics.getCoroutineSuspended();
            ResultUtils.throwOnFailure(result);
            JSONObject json = new JSONObject();
            json.put("socketTaskId", socketTaskId);
            json.put("state", state);
            // The callback runs before any emit, so if it throws, no event is emitted.
            callback.invoke(json);
            handler.jsapiEmitter.emitJSAPIEvent("SocketTaskStateChange", json);
            // Example: state "close" emits SocketTaskStateChange and then onSocketTaskClose, while
            // a state such as "closing" emits only the generic event.
            String eventName = switch (state) {
                case "open" -> "onSocketTaskOpen";
                case "close" -> "onSocketTaskClose";
                case "error" -> "onSocketTaskError";
                case "message" -> "onSocketTaskMessage";
                default -> null;
            };
            if (eventName != null) handler.jsapiEmitter.emitJSAPIEvent(eventName, json);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("CreateSocketTaskApiHandler@507e.emitSocketEvent$1");
            return unit;
        } catch (Throwable e) {
            // Rethrowing through the helper lets checked exceptions escape without being wrapped,
            // and the trace end above is skipped on this path.
            throw rethrow(e);
        }
    }

    // 以非受检方式重新抛出受检异常（如 JSONException）
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is erased at runtime, so this throws th itself and never returns; the
        // RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
