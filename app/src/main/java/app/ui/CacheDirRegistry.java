/*
 * Holds a shared ordered set of files and resolves the app's internal files directory through the
 * FilesDirCache static cache. The given Context is asked first. If that throws, the Application is
 * found by reflection on ActivityThread's mInitialApplication, its files directory is cached, and
 * DebugContextInit is initialised with its context.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CacheDirRegistry {
    /**
     * A LinkedHashSet keeps insertion order and drops entries equal under File.equals. It is not
     * synchronized.
     */
    public static final Set<File> cacheDirs;

    static {
        cacheDirs = new LinkedHashSet<>();
    }

    public static File resolveFilesDir(Context context) throws Throwable {
        File internalDir = FilesDirCache.filesDir;
        // The cache is used only when it is filled and cacheEnabled is set. Otherwise the Context
        // is asked on every call, and its answer overwrites the cache.
        if (internalDir != null && FilesDirCache.cacheEnabled) {
            return internalDir;
        }

        Context applicationContext = null;
        try {
            FilesDirCache.filesDir = context.getFilesDir();
        } catch (Throwable e) {
            // Any Throwable from the Context's getFilesDir leads here. The cache has not been
            // written on this path.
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

            if (applicationContext != null) {
                FilesDirCache.filesDir = applicationContext.getFilesDir();
                // DebugContextInit.init runs only on this fallback route, after the cache holds
                // the new directory.
                DebugContextInit.init(applicationContext);
            } else {
                // The thrown message joins the first error's message, ":", the debug info and "
                // applicationContext is null". The cache is left as it was.
                throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(e.getMessage()).append(":")
                        .append(DebugContextInit.getDebugInfo()).append(" applicationContext is null")));
            }
        }

        return FilesDirCache.filesDir;
    }
}
