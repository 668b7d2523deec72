/*
 * Zero-argument lambda that reads the feed_downgrade_component_switch boolean from the primary
 * provider and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedDowngradeSwitchLoader extends Lambda
        implements Function0<Boolean> {

    public FeedDowngradeSwitchLoader() {
        // Arity 0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public Boolean invoke() {
        return PrimaryProvider.getPrimaryProvider()
                .getBoolean(31744, 2, "feed_downgrade_component_switch", true, false);
    }
}
