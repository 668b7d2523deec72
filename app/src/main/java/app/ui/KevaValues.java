/*
 * Reads and writes a Keva entry by dispatching on the runtime type of a sample value. One call
 * site can therefore handle int, boolean, float, long, String and String array entries.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KevaValues {
    /**
     * The default value also selects the type: an Integer 5 reads with getInt and passes 5 as its
     * default. A Double, Short or null default matches no branch and throws
     * IllegalArgumentException, and a non-String array such as Integer[] fails the String[] cast.
     */
    public static final Object getValue(Keva keva, Object defaultValue, String key) {
        if (defaultValue instanceof Integer) {
            return keva.getInt(key, ((Number) defaultValue).intValue());
        } else if (defaultValue instanceof Boolean) {
            return keva.getBoolean(key, ((Boolean) defaultValue).booleanValue());
        } else if (defaultValue instanceof Float) {
            return keva.getFloat(key, ((Number) defaultValue).floatValue());
        } else if (defaultValue instanceof Long) {
            return keva.getLong(key, ((Number) defaultValue).longValue());
        } else if (defaultValue instanceof String) {
            return keva.getString(key, (String) defaultValue);
        } else if (!(defaultValue instanceof Object[])) {
            throw new IllegalArgumentException("the valueType is not supported yet");
        } else {
            return keva.getStringArray(key, (String[]) defaultValue);
        }
    }

    /**
     * Writes use the same dispatch order, with the value's own type picking the store method.
     * Storing 1.5 as a Double throws, while 1.5f is stored as a float, and a null value throws
     * IllegalArgumentException.
     */
    public static final void setValue(Keva keva, Object value, String key) {
        if (value instanceof Integer) {
            keva.storeInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            keva.storeBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            keva.storeFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            keva.storeLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            keva.storeString(key, (String) value);
        } else if (!(value instanceof Object[])) {
            throw new IllegalArgumentException("the valueType is not supported yet");
        } else {
            keva.storeStringArray(key, (String[]) value);
        }
    }
}
