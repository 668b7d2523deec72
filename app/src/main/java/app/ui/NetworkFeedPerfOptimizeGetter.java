/*
 * Supplies the integer at "network_feed_performance_optimize"; it passes 2 as the second argument,
 * where most sibling int getters pass 0, and re-reads on every invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NetworkFeedPerfOptimizeGetter extends Lambda<Integer> implements Function0<Integer> {
    public NetworkFeedPerfOptimizeGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                2,
                "network_feed_performance_optimize",
                true
        );
    }
}
