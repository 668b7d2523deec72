/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for box_container_click with the
 * FYP scene and ON_CLICK_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class QuickDMBoxContainerSpec extends LambdaBase implements Function0 {
    public QuickDMBoxContainerSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. It matches QuickDMEmojiContainerSpec except for the id
        // and the description.
        return new ThemeConfig2(
                "QuickDMBoxAssem/box_container_click",
                "dev.echo",
                Collections.singletonList(FeedScene4.FYP),
                "the click of the container of quick DM Box Assem",
                Collections.singletonList(EventType19.ON_CLICK_LISTENER),
                false, 96);
    }
}
