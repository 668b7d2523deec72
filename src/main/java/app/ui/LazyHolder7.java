/*
 * Holds a deferred FeatureState, which StateHolderAccessor.unwrap reads.
 */
package app.ui;

public final class LazyHolder7 {
    public final DeferredValue2<FeatureState> lazyValue;

    public LazyHolder7(DeferredValue2<FeatureState> lazyValue) {
        this.lazyValue = lazyValue;
    }
}
