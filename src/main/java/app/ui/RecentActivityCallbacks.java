package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

// Static holder for recent activity callbacks
public final class RecentActivityCallbacks {
    /**
     * Copy-on-write, so iterating while others register or unregister never throws.
     */
    public static final CopyOnWriteArrayList<RecentActivityCallback> callbacks = new CopyOnWriteArrayList<>();
}
