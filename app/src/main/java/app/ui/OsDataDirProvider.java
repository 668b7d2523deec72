/*
 * Builds the absolute path of an ".osdata" directory inside the app's files directory and creates
 * it when absent. The files directory comes from a shared cache, reloaded whenever the cache is
 * empty or caching is off. It comes first from the held application context and otherwise from the
 * process's initial Application, found through reflection. When both routes fail, the call throws
 * instead of returning a path.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

public final class OsDataDirProvider extends CallHandler {
    @Override
    public Object invoke3(long id, String paramString, Object paramject) throws Throwable {
        Context applicationContext = AppContextHolder3.INSTANCE.appContext;

        File filesDir = FilesDirCache.filesDir;
        // With caching disabled this branch runs on every call, so the files directory is looked
        // up again each time.
        if (filesDir == null || !FilesDirCache.cacheEnabled) {
            Context application = null;
            try {
                // If the held context is null or getFilesDir fails, the Throwable lands in the
                // catch below, which tries the reflective route.
                FilesDirCache.filesDir = applicationContext.getFilesDir();
            } catch (Throwable throwable) {
                try {
                    // Get the ActivityThread class
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");

                    // Invoke currentActivityThread() method
                    Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);

                    // Get the mInitialApplication field
                    Field mInitialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                    mInitialApplicationField.setAccessible(true);
                    Object initialApplication = mInitialApplicationField.get(activityThread);

                    if (initialApplication instanceof Application) {
                        // Only an Application instance is accepted; any other value leaves
                        // application null and leads to the throw below.
                        application = ((Application) initialApplication).getApplicationContext();
                        System.out.println("Application context obtained through ActivityThread: " + application);
                    } else {
                        System.out.println("Error: mInitialApplication is not an instance of Application");
                    }

                } catch (Exception e) {
                    // Reflection errors are only printed; the null application they leave behind
                    // is what ends the call.
                    System.out.println("Error: " + e.getMessage());
                }

                if (application == null) {
                    // The message joins the first failure, the debug state info and a note that
                    // the context was missing, so both failures show in one error.
                    throw new Throwable(throwable.getMessage() + ":" + DebugContextInit.getStateInfo() + " applicationContext is null");
                }

                FilesDirCache.filesDir = application.getFilesDir();
                // Reached only when the context came from reflection, passing it to the debug
                // initializer.
                DebugContextInit.init(application);
            }

            filesDir = FilesDirCache.filesDir;
        }

        File f = new File(filesDir, ".osdata");
        // mkdirs also creates any missing parent directories; its boolean result is not checked,
        // and the path is returned either way.
        if (!f.exists()) {
            f.mkdirs();
        }
        return f.getAbsolutePath();
    }
}
