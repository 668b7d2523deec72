/*
 * Membership check against a shared static list of keys, each made by joining two strings with a
 * hyphen.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class KeyedRecordStore {
    public static final KeyedRecordStore INSTANCE = new KeyedRecordStore();
    public static final List<String> keys = new ArrayList<>();

    /**
     * For example makeKey("room", "42") gives "room-42"; the pairs ("a-b", "c") and ("a", "b-c")
     * both give "a-b-c".
     */
    public static String makeKey(String first, String second) {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(first).append('-').append(second));
    }

    public final boolean containsKey(String first, String second) {
        synchronized (this) {
            return keys.contains(makeKey(first, second));
        }
    }
}
