/*
 * Same rule: the key is String.valueOf of the item's hashCode, so unequal items can share a key.
 */
package app.ui;

public final class HashKeyProviderSecond extends BaseItemBinder {
    @Override
    public final String getKey(Object obj) {
        return String.valueOf(obj.hashCode());
    }
}
