/*
 * Returns the integer read for key inbox_badge_speed_optimize_exp from the primary settings
 * provider, boxed as an Integer; no gate in this package wraps it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxBadgeSpeedProvider extends Lambda implements Function0 {

    public InboxBadgeSpeedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "inbox_badge_speed_optimize_exp", true));
    }
}
