/*
 * Resolves the app's internal files directory without declaring checked exceptions. The shared
 * FilesDirCache cache is used when it is filled and enabled. Otherwise the given Context is asked,
 * and if that throws, the Application is read by reflection from ActivityThread's
 * mInitialApplication. In that case its files directory is cached and DebugContextInit is
 * initialised. Any Throwable, including the combined one raised when both routes fail, leaves
 * through sneakyThrow.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

public final class SafeFilesDirResolver {
    
    /**
     * Callers need no try block. A failure still arrives as the original Throwable, possibly a
     * checked one.
     */
    public static File resolveFilesDir(Context context) {
        try {
            File internalFilesDir = FilesDirCache.filesDir;
            // The cache short-circuits only when it is non-null and cacheEnabled is true. With
            // caching off, each call asks the Context again.
            if (internalFilesDir != null && FilesDirCache.cacheEnabled) {
                return internalFilesDir;
            }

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

                // Only a found Application context writes the cache and triggers
                // DebugContextInit.init, in that order.
                if (applicationContext != null) {
                    FilesDirCache.filesDir = applicationContext.getFilesDir();
                    DebugContextInit.init(applicationContext);
                } else {
                    // The message combines the Context's error, ":", the debug info and "
                    // applicationContext is null".
                    throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(e.getMessage()).append(":")
                            .append(DebugContextInit.getDebugInfo()).append(" applicationContext is null")));
                }
            }
            return FilesDirCache.filesDir;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original object be thrown as it is. The RuntimeException return
        // type exists only for a throw at the call site.
        throw (T) thrown;
    }
}
