/*
 * Adapts a two-argument function that returns a JSResponse into a bridge handler; handle runs the
 * function and returns the JSON form of its response.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

/**
 * Async JavaScript API handler.
 */
public final class AsyncHandler extends BridgeHandler3 {
    public final Object owner;
    public final Function2<? super org.json.JSONObject, ? super Integer, JSResponse> function;

    public AsyncHandler(String name, Function2 function, Object owner) {
        super(name);
        this.owner = owner;
        this.function = function;
    }

    /** Invokes the api. */
    @Override
    public final org.json.JSONObject handle(int callbackId, org.json.JSONObject param) {
        // The function takes its arguments as (param, callbackId), the reverse of handle's own
        // order.
        return this.function.invoke(param, callbackId).toJson();
    }
}
