/*
 * Gets the process Application without a Context. It reflects on android.app.ActivityThread, reads
 * the private mInitialApplication field of the current thread object, and keeps the result in a
 * static field that later calls return directly.
 */
package app.ui;

import android.app.Application;

import java.lang.reflect.Field;

public final class ApplicationHolder {
    /**
     * While this is non-null, getApplication returns it without any reflection. It is public, so
     * other code may also assign it.
     */
    public static Application application;

    public static Application getApplication() {
        if (application == null) {
            // This local shadows the static field. It stays null when reflection throws or the
            // value is not an Application, so the cache is set back to null and the next call
            // tries again.
            Application application = null;
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
                Field initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                initialApplicationField.setAccessible(true);
                Object mInitialApplication = initialApplicationField.get(activityThread);
                if (mInitialApplication instanceof Application) {
                    application = (Application) mInitialApplication;
                }
            } catch (Exception e) {
                // A reflection failure is printed rather than thrown, so the caller gets null.
                System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("Reflect get application from [ActivityThread] failed: ").append(e)));
            }
            ApplicationHolder.application = application;
        }
        return ApplicationHolder.application;
    }
}
