/*
 * Holds one lazily created value built from a lookup table entry.
 */
package app.ui;

public final class CashierKeyHolder {
    public static final DeferredValue2 cardKey = LazyFactory2.createLazy(ArrayLookup.get(158));
}
