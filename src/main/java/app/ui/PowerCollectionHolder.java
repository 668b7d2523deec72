/*
 * Holds the power collection ratio and the sampler that compares a random draw against it.
 */
package app.ui;

public final class PowerCollectionHolder {
    public static final DeferredValue2 ratioLazy = LazyFactory2.lazy(new PowerCollectionRatioProvider());
    public static final DeferredValue2 samplerLazy = LazyFactory2.lazy(new PowerCollectionSampler());
}
