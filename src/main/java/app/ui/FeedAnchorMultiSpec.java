/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for
 * common_feed_anchor_multi_anchor with the DEFAULT_ALL_FEED scene and ON_CLICK_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class FeedAnchorMultiSpec extends LambdaBase implements Function0 {
    public FeedAnchorMultiSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. "dev.delta" appears in no other spec here.
        return new ThemeConfig2(
                "FeedMultiTagLayout/common_feed_anchor_multi_anchor",
                "dev.delta",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "anchor container view",
                Collections.singletonList(EventType19.ON_CLICK_LISTENER),
                false, 96);
    }
}
