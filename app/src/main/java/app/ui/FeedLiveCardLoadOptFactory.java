/*
 * Reads the integer bit mask "feed_live_card_widget_load_opt_v2", which SettingsHelper caches
 * lazily and tests bit by bit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedLiveCardLoadOptFactory extends Lambda implements Function0 {
    public FeedLiveCardLoadOptFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_live_card_widget_load_opt_v2", true));
    }
}
