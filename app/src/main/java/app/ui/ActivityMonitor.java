package app.ui;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public final class ActivityMonitor extends BaseMonitor {
    // The start time of each open section, by name.
    public static final ConcurrentHashMap<String, Long> sections = new ConcurrentHashMap<>();

    /**
     * Single shared instance; MonitorSetInitializer adds this one.
     */
    public static final ActivityMonitor instance = new ActivityMonitor();

    @Override
    public final ResourceKind kind() {
        return ScenarioType.Activity;
    }

    @Override
    public final void onAttach() {
        ActivityMonitorRegistry.monitors.add(this);
    }

    @Override
    public final Object newSample() {
        return new ActivitySample();
    }

    @Override
    public final Object takeSample() {
        return new ActivitySample();
    }

    /**
     * Always false, so no two samples count as different.
     */
    @Override
    public final boolean isChanged(Object previous, Object current) {
        return false;
    }

    /**
     * Opens a timed section of the activity's start. The flag marks a section that is logged as
     * it opens.
     */
    public static void beginSection(String name, boolean log) {
        sections.put(name, SystemClock.uptimeMillis());
        if (log) {
            Log.d("ActivityMonitor", name + " begin");
        }
    }

    /**
     * Closes a section and logs how long it took; a section never opened is logged without a
     * duration only when the flag is set.
     */
    public static void endSection(String name, boolean log) {
        Long start = sections.remove(name);
        if (start != null) {
            Log.d("ActivityMonitor", name + " " + (SystemClock.uptimeMillis() - start) + "ms");
        } else if (log) {
            Log.d("ActivityMonitor", name + " end");
        }
    }
}
