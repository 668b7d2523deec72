/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for tv_bt1 with the
 * DEFAULT_ALL_FEED scene and ON_CLICK_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class PreviousVideoButtonSpec extends LambdaBase implements Function0 {
    public PreviousVideoButtonSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. Unlike its siblings, its description starts with a
        // capital letter and names two actions.
        return new ThemeConfig2(
                "TuxIconView/tv_bt1",
                "dev.foxtrot",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "Go to previous video or refresh",
                Collections.singletonList(EventType19.ON_CLICK_LISTENER),
                false, 96);
    }
}
