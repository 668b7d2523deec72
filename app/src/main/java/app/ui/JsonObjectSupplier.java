package app.ui;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonObjectSupplier extends LambdaBase implements Function0 {
    public JsonObjectSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A new empty object on each call, so callers never share one.
        return new JSONObject();
    }
}
