/*
 * Holds one lazily created value built from a lookup table entry.
 */
package app.ui;

public final class CashierKeyHolderAlt {
    public static final DeferredValue2 cashierKey = LazyFactory2.createLazy(ArrayLookup.get(320));
}
