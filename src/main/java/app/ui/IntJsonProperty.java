/*
 * Integer property backed by one key of a shared JSONObject. readValue returns the looked-up int,
 * or defaultValue when the lookup throws. writeValue stores or removes the key.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONObject;

public final class IntJsonProperty extends PropertyBase {
    public final Integer defaultValue;
    public final JSONObject json;

    public IntJsonProperty(Integer num, JSONObject jSONObject) {
        this.defaultValue = num;
        this.json = jSONObject;
    }

    @Override
    public Object readValue(String key) {
        Object result;
        Object fallback;
        try {
            result = Integer.valueOf(JSONObjectProtectorUtils.getInt(this.json, key));
            ResultCompat.constructor_impl(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            ResultCompat.constructor_impl(result);
        }
        // defaultValue may itself be null, so a failed read can return null to the caller.
        fallback = this.defaultValue;
        return ResultCompat.isFailure_impl(result) ? fallback : result;
    }

    @Override
    public void writeValue(Object value, String key) {
        try {
            Integer intValue = (Integer) value;
            // Null removes the key instead of writing JSON null; any error, including a failed
            // cast, is rethrown unchanged.
            if (intValue == null) {
                this.json.remove(key);
            } else {
                this.json.put(key, intValue.intValue());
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
