/*
 * Holds one deferred value built at class load from ArrayLookup entry 94.
 */
package app.ui;

public final class ErrorCodeTable {
    public static final DeferredValue2 codes;

    static {
        codes = LazyFactory2.create(ArrayLookup.get(94));
    }
}
