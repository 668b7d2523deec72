/*
 * Fetches feed_downgrade_component_sync_trigger_exp as a boolean from SettingsManager2's primary
 * provider; the result passes unchanged into FeedDowngradeSyncFlag's Lazy, which invokes this
 * function once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedDowngradeSyncProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public FeedDowngradeSyncProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().booleanValue(31744, "feed_downgrade_component_sync_trigger_exp", true, false);
    }
}
