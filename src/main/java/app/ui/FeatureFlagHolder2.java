/*
 * Holds a deferred Boolean flag; ensureFlag reads it and discards the result.
 */
package app.ui;

public final class FeatureFlagHolder2 {
    public static final DeferredValue2 flag = LazyFactory2.lazy(ArrayLookup.get(62));

    public static final void ensureFlag() {
        ((Boolean) flag.getValue()).booleanValue();
    }
}
