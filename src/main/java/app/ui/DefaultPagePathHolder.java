/*
 * Holds a deferred string value that LazyFactory2 creates from ArrayLookup.getEntry(303).
 */
package app.ui;

public final class DefaultPagePathHolder {

    public static final DeferredValue2<String> VALUE = LazyFactory2.createValue(ArrayLookup.getEntry(303));
}
