/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for tv_bt2 with the
 * DEFAULT_ALL_FEED scene and ON_CLICK_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class PauseVideoButtonSpec extends LambdaBase implements Function0 {
    public PauseVideoButtonSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. It differs from the Next and Previous specs only in the
        // id and the description.
        return new ThemeConfig2(
                "TuxIconView/tv_bt2",
                "dev.foxtrot",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "pause video",
                Collections.singletonList(EventType19.ON_CLICK_LISTENER),
                false, 96);
    }
}
