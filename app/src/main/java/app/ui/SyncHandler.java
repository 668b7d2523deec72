/*
 * Adapts a two-argument function that returns a JSONObject into a bridge handler; handle passes
 * that object straight back without a JSResponse step.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

/**
 * Sync JavaScript API handler.
 */
public final class SyncHandler extends BridgeHandler3 {
    public final Object owner;
    public final Function2<? super org.json.JSONObject, ? super Integer, ? extends org.json.JSONObject> function;

    public SyncHandler(String name, Function2 function, Object owner) {
        super(name);
        this.owner = owner;
        this.function = function;
    }

    /** Invokes the api. */
    @Override
    public final org.json.JSONObject handle(int callbackId, org.json.JSONObject param) {
        // The function takes (param, callbackId), swapped from handle's parameter order.
        return this.function.invoke(param, callbackId);
    }
}
