/*
 * Reads the sync_inbox_app_badge integer from SettingsManager2's primary provider with
 * safeIntValue and does a fresh lookup each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncInboxBadgeProvider extends Lambda<Integer> implements Function0<Integer> {
    public SyncInboxBadgeProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "sync_inbox_app_badge", true);
    }
}
