/*
 * Makes sure the shared KevaBuilder has a Context, falling back from an Activity to its
 * Application and then, by reflection, to the ActivityThread's initial application. init does its
 * work only while initialized is false. It records each branch it takes as a ';'-ended entry in
 * the static debugLog buffer, then closes the buffer with ']'. getLog and its three aliases return
 * that text. findInitialApplication is the reflective fallback, used when an Activity has no
 * Application yet.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.keva.KevaBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DebugContextInit {
    /**
     * Starts as "debug-[" and gains one entry for each branch init takes, so the text traces the
     * path that the last run followed.
     */
    public static final StringBuilder debugLog = new StringBuilder("debug-[");
    public static volatile boolean initialized;

    public static void init(Context context) {
        if (initialized) {
            return;
        }

        KevaBuilder kevaBuilder = KevaBuilder.getInstance();
        Context existingContext = kevaBuilder.getContext();

        // Only fills the builder when it has no Context yet; an existing Context is left alone,
        // but the log is still closed and the flag still set.
        if (existingContext == null) {
            try {
                // A Context that is not an Activity is passed through unchanged; only an Activity
                // is swapped for its Application's base context.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    Application application = activity.getApplication();

                    if (application == null) {
                        debugLog.append("Activity.getApplication==null;");

                        // getApplication can return null before the Activity is attached, so the
                        // process-wide initial application is tried instead.
                        application = findInitialApplication();
                        if (application == null) {
                            debugLog.append("application==null;");
                        }
                    }

                    if (application != null) {
                        debugLog.append("application!=null;");
                        context = application.getBaseContext();
                    } else {
                        context = null;
                    }
                }
            } catch (Exception e) {
                // Any exception during the lookup drops the context, so nothing half-resolved
                // reaches the builder.
                debugLog.append(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("e=").append(e.getMessage()).append(";")));
                context = null;
            }

            if (context != null) {
                kevaBuilder.setContext(context);
                kevaBuilder.setPortedRepoName("aweme_ported_sp_repo");
            } else {
                debugLog.append("baseContext==null;");
            }
        }

        // The bracket is appended whenever the body runs, so a builder that already had a context
        // leaves the log as "debug-[]".
        debugLog.append("]");
        initialized = true;
    }

    /**
     * Calls ActivityThread.currentActivityThread() and reads its private mInitialApplication field
     * by reflection. It returns null when the field is not an Application, or when any step
     * throws, such as a missing class, method or field or denied access; in that case it prints
     * the message to stdout.
     */
    public static Application findInitialApplication() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
            initialApplicationField.setAccessible(true);
            Object initialApplication = initialApplicationField.get(activityThread);

            if (initialApplication instanceof Application) {
                return (Application) initialApplication;
            }

        } catch (Exception e) {
            System.out.println(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Error: ").append(e.getMessage())));
        }

        return null;
    }

    /**
     * getDebugInfo, describeState and getStateInfo all return this same snapshot of the log.
     */
    public static String getLog() {
        return debugLog.toString();
    }

    public static String getDebugInfo() {
        return getLog();
    }

    public static String describeState() {
        return getLog();
    }

    public static String getStateInfo() {
        return getLog();
    }
}
