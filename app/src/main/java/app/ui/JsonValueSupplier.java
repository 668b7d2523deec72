/*
 * Returns the JSONObject given at construction, the same reference on each call, so later edits to
 * that object show through.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class JsonValueSupplier extends Lambda<Object> implements Function0<Object> {
    public final JSONObject json;

    public JsonValueSupplier(JSONObject json) {
        super(0);
        this.json = json;
    }

    @Override
    public final Object invoke() {
        return this.json;
    }
}
