/*
 * Wraps one Keva key with a default value. Reads return the in-memory value once set() has stored
 * one; otherwise they go to storage and fall back to the default.
 */
package app.ui;

import com.bytedance.keva.Keva;

/**
 * Keva 中以 key 保存的值，未设置过时从存储读取并回退到 defaultValue
 */
public final class PersistentLongStore<T> {
    public final Keva keva;
    public final String key;

    // 本地内存缓存，用于快速读取
    public volatile T cachedValue;

    public final T defaultValue;

    /**
     * The value read from storage is not cached, so each get before the first set queries Keva
     * again.
     */
    public final Object get() {
        Object valueObj = cachedValue;
        if (valueObj != null) {
            return valueObj;
        } else {
            valueObj = KevaValues.getValue(keva, defaultValue, key);
            return valueObj;
        }
    }

    public final void set(Object value) {
        KevaValues.setValue(keva, value, key);
        cachedValue = (T) value;
    }

    public PersistentLongStore(Keva keva, T defaultValue, String key) {
        this.keva = keva;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
