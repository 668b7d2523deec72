/*
 * Deletes one cached offline package stored under the app files directory at
 * offlineX/channel/packageName. call resolves that directory through the shared FilesDirCache and
 * fills it from the app context when it is null or not marked ready. If getFilesDir throws, it
 * falls back to the ActivityThread's initial application. Delete errors are ignored, while failing
 * to find any directory is rethrown unchecked.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

public final class OfflinePackageClearTask implements Callable<Object> {
    public final String channel;
    public final String packageName;

    public OfflinePackageClearTask(String channel, String packageName) {
        this.channel = channel;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        try {
            TraceLogger.begin("GeckoUtils@bd58.clearPackageByChannel$1");
            Context context = ChannelParser.getAppContext();
            File pathFiles = FilesDirCache.cacheDir;
            // This task only reads the ready flag and never sets it, so while the flag stays
            // false, every call fetches the directory again.
            if (pathFiles == null || !FilesDirCache.ready) {
                try {
                    FilesDirCache.cacheDir = context.getFilesDir();
                } catch (Throwable e) {
                    // Fall back to the application held by the current ActivityThread
                    Context applicationContext = null;
                    try {
                        // currentActivityThread is a static method, hence invoke with null.
                        // mInitialApplication is read reflectively after setAccessible.
                        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                        Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
                        Field mInitialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                        mInitialApplicationField.setAccessible(true);
                        Object object = mInitialApplicationField.get(activityThread);

                        if (!(object instanceof Application)) {
                            System.out.println("Error: mInitialApplication is not an instance of Application");
                        } else {
                            applicationContext = ((Application) object).getApplicationContext();
                            System.out.println("Application context obtained through ActivityThread: " + applicationContext);
                        }
                    } catch (Exception ex) {
                        // Any reflection error is only printed and leaves applicationContext null,
                        // which leads to the throw below.
                        System.out.println("Error: " + ex.getMessage());
                    }

                    if (applicationContext != null) {
                        FilesDirCache.cacheDir = applicationContext.getFilesDir();
                        DebugContextInit.init(applicationContext);
                    } else {
                        // The thrown message joins the original getFilesDir failure's message with
                        // DebugContextInit.getDebugInfo(), so both causes are visible.
                        String message = e.getMessage() + ":" + DebugContextInit.getDebugInfo() + " applicationContext is null";
                        throw new Throwable(message);
                    }
                }
                pathFiles = FilesDirCache.cacheDir;
            }
            // With channel c and package p, the path is filesDir + offlineX/c/p, using
            // File.separator between parts.
            LocalFile localFile = new LocalFile(pathFiles, "offlineX" + File.separator + this.channel + File.separator + this.packageName);
            try {
                // A failed delete is swallowed, so the task still ends its trace and returns null.
                FileDeleter2.delete(localFile);
            } catch (Throwable ignored) {
            }
            TraceLogger.end("GeckoUtils@bd58.clearPackageByChannel$1");
            return null;
        } catch (Throwable thrown) {
            // Checked throwables such as the one built above leave call unwrapped. On this path
            // TraceLogger.end is not reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
