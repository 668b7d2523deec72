/*
 * Finds the foreground Activity by reading the framework's internal activity table through
 * reflection. findCurrentActivity gets the process's ActivityThread, reads its private mActivities
 * map, and returns the activity of the first record whose paused flag is false.
 */
package app.ui;

import android.app.Activity;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

public final class ActivityFinder4 {
    public static volatile int versionCode = -1;
    public static volatile String versionName = "";

    public static Activity findCurrentActivity() {
        try {
            Class<?> activityThreadCls = Class.forName("android.app.ActivityThread");
            Method getCurrentThread = activityThreadCls.getMethod("currentActivityThread");
            Object thread = getCurrentThread.invoke(null);
            Field mActivitiesField = activityThreadCls.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            // The cast expects the field to hold an ArrayMap whose values are per-activity
            // records; any other type raises an exception that ends in the catch below.
            ArrayMap activities = (ArrayMap) mActivitiesField.get(thread);
            int size = activities.size();
            if (size < 1) {
                return null;
            }
            // When several records are not paused, iteration order decides which one is returned,
            // because the loop stops at the first match.
            Iterator it = activities.values().iterator();
            while (it.hasNext()) {
                Object record = it.next();
                Class<?> recordCls = record.getClass();
                Field pausedField = recordCls.getDeclaredField("paused");
                pausedField.setAccessible(true);
                boolean paused = pausedField.getBoolean(record);
                if (!paused) {
                    Field activityField = recordCls.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Object activity = activityField.get(record);
                    return (Activity) activity;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
