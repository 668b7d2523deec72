/*
 * Keys any item by the decimal string of its hashCode, so equal items share a key and unequal
 * items may collide.
 */
package app.ui;

public final class HashKeyProvider extends BaseItemBinder {
    @Override
    public final String getKey(Object obj) {
        return String.valueOf(obj.hashCode());
    }
}
