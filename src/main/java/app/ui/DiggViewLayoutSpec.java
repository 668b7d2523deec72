/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for digg_view_layout with the
 * DEFAULT_ALL_FEED scene and ON_CLICK_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class DiggViewLayoutSpec extends LambdaBase implements Function0 {
    public DiggViewLayoutSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. "dev.alpha" is shared with the three Share specs.
        return new ThemeConfig2(
                "LinearLayout/digg_view_layout",
                "dev.alpha",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "video share digg",
                Collections.singletonList(EventType19.ON_CLICK_LISTENER),
                false, 96);
    }
}
