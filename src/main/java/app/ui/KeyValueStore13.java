/*
 * Typed key-value storage contract: each getter takes a string key plus a second value of the same
 * type, each putter writes one typed value under a key, and contains, getAll and remove act on
 * keys.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

public interface KeyValueStore13 extends KeyValueStoreBase {
    boolean contains(String str);

    Map<String, ?> getAll();

    boolean getBoolean(String str, boolean bool);

    double getDouble(String str, double var);

    int getInt(String str, int var);

    long getLong(String str, long var);

    String getString(String str, String str2);

    Set<String> getStringSet(String str, Set<String> set);

    String[] getStringArray(String str, String[] strArr);

    void putBoolean(String str, boolean bool);

    void putDouble(String str, double var);

    void putInt(String str, int var);

    void putLong(String str, long var);

    void putString(String str, String str2);

    void remove(String str);

    void putStringSet(String str, Set<String> set);

    void putStringArray(String str, String[] strArr);
}
