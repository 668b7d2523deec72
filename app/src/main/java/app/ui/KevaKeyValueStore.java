/*
 * Adapts a Keva repository to the KeyValueStore15 interface, passing each read and write straight
 * to Keva. Reads pass fixed defaults, so a missing key yields false, 0, 0L or an empty string
 * instead of null.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KevaKeyValueStore implements KeyValueStore15 {
    /**
     * Wrapped repository supplied by the caller; every method of this class acts on it.
     */
    public final Keva keva;

    public KevaKeyValueStore(Keva keva) {
        this.keva = keva;
    }

    @Override
    public void clear() {
        keva.clear();
    }

    @Override
    public boolean getBoolean(String key) {
        return keva.getBoolean(key, false);
    }

    @Override
    public int getInt(String key) {
        return keva.getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return keva.getLong(key, 0L);
    }

    /**
     * A missing key gives "" rather than null, so callers cannot tell an absent key from one
     * stored as empty.
     */
    @Override
    public String getString(String key) {
        return keva.getString(key, "");
    }

    @Override
    public void putBoolean(String key, boolean value) {
        keva.storeBoolean(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        keva.storeInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        keva.storeLong(key, value);
    }

    @Override
    public void putString(String key, String value) {
        keva.storeString(key, value);
    }

    /**
     * Maps the interface's remove onto Keva's erase for that single key; clear above wipes the
     * whole repository instead.
     */
    @Override
    public void remove(String key) {
        keva.erase(key);
    }
}
