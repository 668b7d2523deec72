/*
 * Resolves the app's internal files directory with the FilesDirCache cache in front. When the
 * cache is empty or disabled, the given Context is asked. If that throws, the Application is read
 * by reflection from ActivityThread's mInitialApplication, its files directory is cached, and
 * DebugContextInit is initialised with it.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

public final class FilesDirResolver {
    /**
     * Declares Throwable. When both the Context and reflection fail, the caller receives a new
     * Throwable that joins the Context's error message with debug info.
     */
    public static File resolveFilesDir(Context context) throws Throwable {
        File internalDir = FilesDirCache.filesDir;
        // The fast path needs both a cached value and cacheEnabled. With caching off, every call
        // re-queries the Context and overwrites the cache.
        if (internalDir != null && FilesDirCache.cacheEnabled) {
            return internalDir;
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
                // Reflection that finds no Application, or that throws, only prints a message. The
                // decision is made below on applicationContext.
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
                // The cache is written before DebugContextInit.init. A throw from init still
                // leaves the directory cached.
                FilesDirCache.filesDir = applicationContext.getFilesDir();
                DebugContextInit.init(applicationContext);
            } else {
                throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(e.getMessage()).append(":")
                        .append(DebugContextInit.getDebugInfo()).append(" applicationContext is null")));
            }
        }

        return FilesDirCache.filesDir;
    }
}
