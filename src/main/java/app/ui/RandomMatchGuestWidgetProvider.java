/*
 * Fetches the random-match guest widget registered under a fixed string key.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestWidget;

public final class RandomMatchGuestWidgetProvider {
    public static RandomMatchGuestWidget obtainRandomMatchWidget() {
        // Throws ClassCastException if another type is registered under the key; a null result
        // passes through the cast as null.
        return (RandomMatchGuestWidget) LiveServiceLocator.INSTANCE.getInstance("RANDOM_MATCH_GUEST_WIDGET");
    }
}
