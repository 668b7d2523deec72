/*
 * Implements operateSocketTask by forwarding the callback id and request JSON straight to the
 * socket handler's operateSocket and returning its response.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

/**
 * JavaScript API handler for operateSocketTask.
 */
public final class OperateSocketInvoker extends FunctionReferenceImpl implements Function2<JSONObject, Integer, JSResponse> {
    public OperateSocketInvoker(SocketTaskHandler socketTaskHandler) {
        super(2, socketTaskHandler, SocketTaskHandler.class, "operateSocket", "operateSocket(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final JSResponse invoke(JSONObject jSONObject, Integer callbackId) {
        // The handler takes the callback id first; a null callbackId would throw while unboxing
        // here.
        return ((SocketTaskHandler) this.receiver).operateSocket(callbackId.intValue(), jSONObject);
    }
}
