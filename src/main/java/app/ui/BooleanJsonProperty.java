/*
 * Boolean property backed by one key of a shared JSONObject. readValue looks the key up and falls
 * back to defaultValue when the lookup throws. writeValue stores or removes the key in that same
 * object.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONObject;

public final class BooleanJsonProperty extends PropertyBase {
    public final Boolean defaultValue;
    public final JSONObject json;

    public BooleanJsonProperty(Boolean bool, JSONObject jSONObject) {
        this.defaultValue = bool;
        this.json = jSONObject;
    }

    @Override
    public Object readValue(String key) {
        Object result;
        Object fallback;
        // Any throwable from the lookup or boxing is captured as a ResultFailure instead of
        // escaping, so a lookup error does not propagate to the caller.
        try {
            result = Boolean.valueOf(JSONObjectProtectorUtils.getBoolean(this.json, key));
            ResultCompat.constructor_impl(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            ResultCompat.constructor_impl(result);
        }
        fallback = this.defaultValue;
        return ResultCompat.isFailure_impl(result) ? fallback : result;
    }

    @Override
    public void writeValue(Object value, String key) {
        try {
            Boolean bool = (Boolean) value;
            // A null value deletes the key rather than storing JSON null; a non-Boolean value
            // fails the cast and is rethrown unchanged.
            if (bool == null) {
                this.json.remove(key);
            } else {
                this.json.put(key, bool.booleanValue());
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any exception unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
