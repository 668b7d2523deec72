/*
 * Gives the File named covode_enable inside the app's internal files directory and keeps it in a
 * static field. The directory comes from the FilesDirCache cache when that is filled and enabled.
 * Otherwise it comes from the Context, or, if the Context throws, from the Application found by
 * reflection on ActivityThread. That fallback also writes the cache and calls
 * DebugContextInit.init.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

public final class CovodeDirProvider {
    public static File covodeDir;

    /**
     * Declares Throwable, so a caller must handle the combined failure raised when both the
     * Context and the reflection route fail.
     */
    public static File getCovodeDir(Context context) throws Throwable {
        File internalDir = FilesDirCache.filesDir;
        // Resolution runs when the cache is empty or disabled. When cacheEnabled is false, the
        // Context is asked on every call.
        if (internalDir == null || !FilesDirCache.cacheEnabled) {
            Context applicationContext = null;
            try {
                FilesDirCache.filesDir = context.getFilesDir();
            } catch (Throwable e) {
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
                    Field initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                    initialApplicationField.setAccessible(true);
                    Object application = initialApplicationField.get(activityThread);
                    if (application instanceof Application) {
                        applicationContext = ((Application) application).getApplicationContext();
                        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("Application context obtained through ActivityThread: ").append(applicationContext)));
                    } else {
                        System.out.println("Error: mInitialApplication is not an instance of Application");
                    }
                } catch (Exception e1) {
                    System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(e1.getMessage())));
                }

                // When no Application is found, the method throws before the cache or covodeDir
                // are touched. The message carries the first error, the debug info and a
                // null-context note.
                if (applicationContext == null) {
                    throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(e.getMessage()).append(":")
                            .append(DebugContextInit.getDebugInfo()).append(" applicationContext is null")));
                }
                FilesDirCache.filesDir = applicationContext.getFilesDir();
                DebugContextInit.init(applicationContext);
            }
            // The directory is read back from the cache so that the result of either branch is
            // used below.
            internalDir = FilesDirCache.filesDir;
        }

        // A new File replaces covodeDir on every call.
        covodeDir = new File(internalDir, "covode_enable");
        if (internalDir.exists()) {
            internalDir.mkdir();
        }

        // The returned File is only a path. Nothing here creates the covode_enable entry itself.
        return covodeDir;
    }
}
