/*
 * Adapts one Keva instance, given at construction, to the KevaStore6 interface; each method
 * forwards to the matching Keva call on that instance.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.Map;

public final class KevaPreferences implements KevaStore6 {
    public final Keva keva;

    public KevaPreferences(Keva keva) {
        this.keva = keva;
    }

    @Override
    public final Map<String, ?> getAll() {
        return keva.getAll();
    }

    @Override
    public final String getString(String key, String defaultValue) {
        // A null from Keva is replaced by defaultValue, so null comes back only when defaultValue
        // is itself null.
        String value = keva.getString(key, defaultValue);
        return value != null ? value : defaultValue;
    }

    /**
     * A missing key reads as 0.
     */
    @Override
    public final long getLong(String key) {
        return keva.getLong(key, 0L);
    }

    @Override
    public final void putString(String key, String value) {
        keva.storeString(key, value);
    }

    @Override
    public final void putLong(String key, long value) {
        keva.storeLong(key, value);
    }

    @Override
    public final void remove(String key) {
        keva.erase(key);
    }

    @Override
    public final void clear() {
        keva.clear();
    }
}
