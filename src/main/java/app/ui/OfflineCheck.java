/*
 * Holds a static flag and a listener list. isEnabled is true only when the flag and
 * ActivityTracker.isLoggingDisabled are both set.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class OfflineCheck {

    public static boolean enabled;
    public static final List<FeedListener4> listeners = new ArrayList<FeedListener4>();

    public static boolean isEnabled() {
        return enabled && ActivityTracker.isLoggingDisabled;
    }
}
