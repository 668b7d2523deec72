/*
 * Key is the item's hashCode as a decimal string; a null item throws NullPointerException.
 */
package app.ui;

public final class HashKeyProviderThird extends BaseItemBinder {
    @Override
    public final String getKey(Object obj) {
        return String.valueOf(obj.hashCode());
    }
}
