package app.ui;

import androidx.lifecycle.LifecycleOwner;

public final class BackgroundTimeCounter {
    public static long backgroundStart;
    public static final int DEFAULT_VALUE = 0;
    public static long totalBackgroundMillis;

    // Resets the counters and sums up the time spent in background while the owner is alive.
    public static void start(LifecycleOwner lifecycleOwner) {
        // The counters are static and shared, so each call also discards totals from earlier
        // owners.
        totalBackgroundMillis = 0;
        backgroundStart = 0;
        ActivityStack2.getInstance().getLifecycleHelper().observe(lifecycleOwner.getLifecycle(), BackgroundTimeStarter.INSTANCE);
    }
}
