/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for flexible_panel_coordinator
 * with the FYP scene and ON_TOUCH_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class FlexiblePanelCoordinatorSpec extends LambdaBase implements Function0 {
    public FlexiblePanelCoordinatorSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. It shares "dev.bravo", FYP, ON_TOUCH_LISTENER and 64 with
        // ScrollLayoutSpec.
        return new ThemeConfig2(
                "CoordinatorLayout/flexible_panel_coordinator",
                "dev.bravo",
                Collections.singletonList(FeedScene4.FYP),
                "scroll 7 split flexible panel",
                Collections.singletonList(EventType19.ON_TOUCH_LISTENER),
                false, 64);
    }
}
