/*
 * Gives the File named keva_bak_sp_record inside the app's internal files directory and stores it
 * in a static field. The directory comes from the FilesDirCache cache when that is filled and
 * enabled. Otherwise it comes from the Context, or from the Application read by reflection from
 * ActivityThread when the Context throws. The fallback also writes the cache and initialises
 * DebugContextInit. Failures reach the caller unchecked through sneakyThrow.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

public final class KevaBakDirProvider {
    public static File kevaBakDir;

    /**
     * No checked exception is declared. The combined Throwable from a failed fallback still
     * reaches the caller, unchanged, through sneakyThrow.
     */
    public static File getKevaBakDir(Context context) {
        try {
            File internalDir = FilesDirCache.filesDir;
            // Resolution runs when the cache is empty or caching is off. With cacheEnabled false,
            // the Context is queried every call.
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
                                    .append("Application context obtained through ActivityThread: ")
                                    .append(applicationContext)));
                        } else {
                            System.out.println("Error: mInitialApplication is not an instance of Application");
                        }
                    } catch (Exception e1) {
                        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(e1.getMessage())));
                    }

                    // With no Application context, the method throws before writing the cache or
                    // kevaBakDir. The message joins the first error, debug info and a null-context
                    // note.
                    if (applicationContext == null) {
                        throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(e.getMessage()).append(":")
                                .append(DebugContextInit.getDebugInfo()).append(" applicationContext is null")));
                    }
                    FilesDirCache.filesDir = applicationContext.getFilesDir();
                    DebugContextInit.init(applicationContext);
                }
                // The directory is read back from the cache, so both the Context path and the
                // fallback path feed the lines below.
                internalDir = FilesDirCache.filesDir;
            }

            // A new File object replaces kevaBakDir on every call. It names a path and does not
            // create the file.
            kevaBakDir = new File(internalDir, "keva_bak_sp_record");
            if (internalDir.exists()) {
                internalDir.mkdir();
            }

            return kevaBakDir;
        } catch (Throwable thrown) {
            // The outer catch sends every Throwable, checked or not, through sneakyThrow so that
            // this method can stay undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original object is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
