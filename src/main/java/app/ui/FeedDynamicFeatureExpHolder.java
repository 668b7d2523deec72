/*
 * Holds the dynamic feature experiment value in a DeferredValue2 built from its flag.
 */
package app.ui;

    public final class FeedDynamicFeatureExpHolder {
    public static final DeferredValue2 feedDynamicFeatureExp;

    static {
        feedDynamicFeatureExp = LazyFactory2.lazy(new FeedDynamicFeatureExpFlag());
    }

}
