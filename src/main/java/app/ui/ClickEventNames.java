package app.ui;

import java.util.Set;

public final class ClickEventNames {
    /**
     * Membership check for the event names that count as clicks.
     */
    public static final Set<String> CLICK_EVENTS = ArrayUtils.setOf(new String[]{"click", "realtime_click"});
}
