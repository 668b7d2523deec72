/*
 * Holds one shared DeferredValue2 that LazyFactory2.createLazy builds from ArrayLookup.at(18).
 */
package app.ui;

public final class JsonConstants {
    public static final DeferredValue2 instance = LazyFactory2.createLazy(ArrayLookup.at(18));
}
