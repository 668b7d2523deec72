/*
 * Holds the JS API event sink and turns socket state changes into events by launching
 * EmitSocketEventCoroutine in a scope built from IoDispatcher. emitSocketEvent returns at once, so
 * the callback and the events run later.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Socket 任务事件派发相关处理。
 */
public final class CreateSocketTaskApiHandler {
    public final JsApiEventSink jsapiEmitter;

    /**
     * Only the event sink is kept as a field.
     */
    public CreateSocketTaskApiHandler(SocketCallback socketCallback, JsApiEventSink jsapiEmitter, AppConfig2 appConfig) {
        this.jsapiEmitter = jsapiEmitter;
    }

    /**
     * 根据 socket 状态调用回调，并通过 jsApiEmitter 分发事件。
     */
    public final void emitSocketEvent(int socketTaskId, String state, Function1<? super JSONObject, Unit> callback) {
        CoroutineDispatcher coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
        // Each call creates a new scope and launches independently, and the method does not wait
        // for the events to be emitted.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new EmitSocketEventCoroutine(this, state, socketTaskId, callback, null), 3);
    }
}
