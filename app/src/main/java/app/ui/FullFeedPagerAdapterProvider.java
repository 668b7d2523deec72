/*
 * A Kotlin zero-argument function that builds a new FeedScene2 named "FullFeedPagerAdapter" on
 * every call, with super(0) recording the arity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FullFeedPagerAdapterProvider extends Lambda<FeedScene2> implements Function0<FeedScene2> {
    @Override
    public FeedScene2 invoke() {
        return new FeedScene2("FullFeedPagerAdapter");
    }

    public FullFeedPagerAdapterProvider() {
        super(0);
    }
}
