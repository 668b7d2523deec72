/*
 * Resolves the app's internal files directory and derives from it the absolute path of an ALOG
 * subdirectory, creating that directory when it is absent. Resolution uses the FilesDirCache cache
 * when it is filled and enabled. Otherwise it asks the Context and, if that throws, reads the
 * Application from ActivityThread by reflection, caching its files directory and initialising
 * DebugContextInit. Failures are rethrown unchecked.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

public final class LogDirProvider {
    /**
     * No checked exception is declared. The combined Throwable raised when the Context and
     * reflection both fail is rethrown unchanged through sneakyThrow.
     */
    public static File resolveFilesDir(Context context) {
        try {
            File internalDir = FilesDirCache.filesDir;
            // The cached directory is returned only while cacheEnabled is set. Otherwise the
            // Context is asked again and its answer replaces the cache.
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

                // The method throws before touching the cache when reflection gives no context.
                // The message joins the first error, debug info and a null-context note.
                if (applicationContext == null) {
                    throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(e.getMessage()).append(":")
                            .append(DebugContextInit.getDebugInfo()).append(" applicationContext is null")));
                }
                FilesDirCache.filesDir = applicationContext.getFilesDir();
                DebugContextInit.init(applicationContext);
            }

            return FilesDirCache.filesDir;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getAlogDirPath(Context context) {
        // A failure to resolve propagates from here. A null is seen only if getFilesDir itself
        // returned null, and in that case the method returns null.
        File filesDir = resolveFilesDir(context);
        String alogDirPath = null;
        if (filesDir != null) {
            File alogDirFile = new File(filesDir.getAbsolutePath(), "ALOG");
            // mkdir creates only the last level, so the files directory must already exist for
            // ALOG to be made.
            if (!alogDirFile.exists()) {
                alogDirFile.mkdir();
            }
            // For example, a files directory of /x/files gives /x/files/ALOG. That path is
            // returned whether or not mkdir succeeded.
            alogDirPath = alogDirFile.getAbsolutePath();
        }
        return alogDirPath;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original Throwable propagates unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
