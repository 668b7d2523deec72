/*
 * Zero-argument function object whose invoke creates a fresh empty JSONObject on each call, so no
 * two callers share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class JsonObjectSupplier extends Lambda implements Function0 {
    public JsonObjectSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new JSONObject();
    }
}
