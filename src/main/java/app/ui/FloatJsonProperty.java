/*
 * Float property backed by one key of a shared JSONObject. Reads fall back to defaultValue on any
 * lookup error, and writes store or remove the key.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONObject;

public final class FloatJsonProperty extends PropertyBase {
    public final Float defaultValue;
    public final JSONObject json;

    public FloatJsonProperty(Float f, JSONObject jSONObject) {
        this.defaultValue = f;
        this.json = jSONObject;
    }

    @Override
    public Object readValue(String key) {
        Object result;
        Object fallback;
        try {
            // The value is read as a double and narrowed to float, so any precision beyond float
            // is dropped on read.
            result = Float.valueOf((float) JSONObjectProtectorUtils.getDouble(this.json, key));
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
            Float floatValue = (Float) value;
            // Null deletes the key; a non-Float value fails the cast and is rethrown unchanged.
            if (floatValue == null) {
                this.json.remove(key);
            } else {
                // Widened to double for storage, so 0.1f is written as 0.10000000149011612, not
                // 0.1.
                this.json.put(key, (double) floatValue.floatValue());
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
