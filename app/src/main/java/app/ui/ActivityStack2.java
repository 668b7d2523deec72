package app.ui;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's open activities, read from the process's ActivityThread (as AppForegroundMonitor2 does),
 * so that code far from any page can find the one on top.
 */
public final class ActivityStack2 {
    /** When the app last went to background; 0 until someone records it. */
    public static long backgroundStartTime;

    private ActivityStack2() {
    }

    /** Each open activity with whether it is paused, in the thread's order. */
    private static List<Object[]> records() {
        List<Object[]> out = new ArrayList<>();
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object current = activityThread.getMethod("currentActivityThread").invoke(null);
            Field field = activityThread.getDeclaredField("mActivities");
            field.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) field.get(current);
            if (activities == null) {
                return out;
            }
            for (Object record : activities.values()) {
                Class<?> recordClass = record.getClass();
                Field activityField = recordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Field pausedField = recordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !activity.isFinishing()) {
                    out.add(new Object[]{activity, pausedField.getBoolean(record)});
                }
            }
        } catch (Throwable ignored) {
            // No readable thread: no activities.
        }
        return out;
    }

    /** The resumed activity, else the last open one; null when none is open. */
    public static Activity getTopActivity() {
        Activity last = null;
        for (Object[] record : records()) {
            last = (Activity) record[0];
            if (!(Boolean) record[1]) {
                return last;
            }
        }
        return last;
    }

    /** The activity that the user sees now (the top one); null when none is open. */
    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** True when no open activity is resumed. */
    public static boolean isBackground() {
        for (Object[] record : records()) {
            if (!(Boolean) record[1]) {
                return false;
            }
        }
        return true;
    }

    /** The top activity as a page host, or null. */
    public static ScenePageHost getTopHost() {
        Activity activity = getTopActivity();
        return activity != null ? new ScenePageHost(activity) : null;
    }

    public static ScenePageHost getTop() {
        return getTopHost();
    }

    public static ScenePageHost getTopOrNull() {
        return getTopHost();
    }

    public static ScenePageHost getCurrent() {
        return getTopHost();
    }

    public static ScenePageHost getCurrentHost() {
        return getTopHost();
    }

    /** Every open activity as a page host. */
    public static ScenePageHost[] getActivities() {
        List<Object[]> records = records();
        ScenePageHost[] hosts = new ScenePageHost[records.size()];
        for (int i = 0; i < hosts.length; i++) {
            hosts[i] = new ScenePageHost(records.get(i)[0]);
        }
        return hosts;
    }
}
