/*
 * A HashSet of strings whose contains and remove accept only String keys and return false at once
 * for any other type, with size routed through getSize.
 */
package app.ui;

import java.util.HashSet;

public final class StringHashSet extends HashSet<String> {
    @Override
    public final boolean contains(Object key) {
        // For example, contains(5) returns false without any lookup in the set.
        return key instanceof String ? contains((String) key) : false;
    }

    public boolean contains(String key) {
        return super.contains((Object) key);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final boolean remove(Object key) {
        return key instanceof String ? remove((String) key) : false;
    }

    public boolean remove(String key) {
        return super.remove((Object) key);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
