/*
 * A zero-argument function object whose invoke returns the result of CollectionFactory.create on
 * each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CollectionInitFunction extends ArityLambda implements Function0 {
    @Override
    public final Object invoke() {
        LazyDelegate<LandingConfig> delegate = LandingLazyListItem.lazyValue$delegate;
        return CollectionFactory.create();
    }
    public CollectionInitFunction() {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
    }
}
