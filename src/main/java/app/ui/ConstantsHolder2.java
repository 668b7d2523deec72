/*
 * Holds one DeferredValue2 that LazyFactory2 creates from ArrayLookup.get(239).
 */
package app.ui;

public final class ConstantsHolder2 {
    public static final DeferredValue2 consts = LazyFactory2.createFromArray(
        ArrayLookup.get(239)
    );
}
