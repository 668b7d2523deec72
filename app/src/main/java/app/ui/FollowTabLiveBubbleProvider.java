/*
 * Returns the integer read for key tt_follow_tab_disable_live_bubble, boxed for
 * FollowTabLiveBubbleGate, where a value of 1 turns the bubble off.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowTabLiveBubbleProvider extends Lambda implements Function0 {

    public FollowTabLiveBubbleProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tt_follow_tab_disable_live_bubble", true));
    }
}
