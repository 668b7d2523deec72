/*
 * Supplies the absolute files directory of the app and caches it in the static
 * FilesDirCache.cachedDir. When the cache cannot be reused, it asks the DBService context for
 * getFilesDir. If that throws, it reads the initial Application from the current ActivityThread by
 * reflection, prints the outcome to standard output, and uses that context instead, also passing
 * it to DebugContextInit.init. Any throwable, checked ones included, leaves invoke unchanged
 * through the generic rethrow$ helper.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

public final class AppFilesDirProvider extends LambdaBase implements Function0 {
    public final DBService context;

    public AppFilesDirProvider(DBService dbService) {
        super(0);
        this.context = dbService;
    }

    @Override
    public final Object invoke() {
        try {
            Context context = this.context.context;
            File file = FilesDirCache.cachedDir;
            // The cached directory is reused only when it is non-null and cacheReady is true.
            // Otherwise the directory is read again on every call.
            if (file == null || !FilesDirCache.cacheReady) {
                Context appContext = null;
                try {
                    FilesDirCache.cachedDir = context.getFilesDir();
                } catch (Throwable th3) {
                    // Fall back to the application held by the current ActivityThread.
                    try {
                        Class<?> cls = Class.forName("android.app.ActivityThread");
                        Object invoke = cls.getDeclaredMethod("currentActivityThread").invoke(null);
                        Field declaredField = cls.getDeclaredField("mInitialApplication");
                        declaredField.setAccessible(true);
                        Object application = declaredField.get(invoke);
                        if (application instanceof Application) {
                            appContext = ((Application) application).getApplicationContext();
                            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                            newBuilder.append("Application context obtained through ActivityThread: ");
                            newBuilder.append(appContext);
                            System.out.println(StringBuilderUtils.build(newBuilder));
                        } else {
                            System.out.println("Error: mInitialApplication is not an instance of Application");
                        }
                    } catch (Exception e2) {
                        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                        newBuilder2.append("Error: ");
                        newBuilder2.append(e2.getMessage());
                        System.out.println(StringBuilderUtils.build(newBuilder2));
                    }
                    // If neither the context nor the reflective lookup yields an application
                    // context, it fails with a Throwable. Its message joins the original error's
                    // message, DebugContextInit's debug info and a null-context note.
                    if (appContext == null) {
                        StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
                        newBuilder3.append(th3.getMessage());
                        newBuilder3.append(":");
                        newBuilder3.append(DebugContextInit.getDebugInfo());
                        newBuilder3.append(" applicationContext is null");
                        throw new Throwable(StringBuilderUtils.build(newBuilder3));
                    }
                    FilesDirCache.cachedDir = appContext.getFilesDir();
                    DebugContextInit.init(appContext);
                }
                file = FilesDirCache.cachedDir;
            }
            return file.getAbsoluteFile();
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * The unchecked cast erases to Throwable, so checked exceptions escape invoke without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
