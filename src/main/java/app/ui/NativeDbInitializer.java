/*
 * Opens a native database under the app's files directory and skips every later call once opening
 * has succeeded. It also wipes the data when the database has not been opened for too long.
 * getStorageDir finds the files directory and stores it in FilesDirCache. When the given context
 * cannot supply the directory, it falls back to the Application that ActivityThread holds, reached
 * through reflection. initDatabase is synchronized and checks the stored last access time against
 * the current time, deletes all data when the gap is too large, and then records the current time.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tiktok.strategycenterengine.storagecenter.model.TTMSceneModel;
import com.tiktok.strategycenterengine.storagecenter.nativedb.TTMNativeDataManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeDbInitializer {
    public static boolean initialized;
    public static int initCount;
    public static final NativeDbInitializer instance = new NativeDbInitializer();
    public static final ConcurrentHashMap<String, TTMSceneModel> sceneModels = new ConcurrentHashMap<>();

    static {
        new AtomicLong(0L);
    }

    public static File getStorageDir(Context context) {
        try {
            boolean ready = FilesDirCache.ready;
            // The directory is looked up again when the cache is not marked ready or holds no
            // directory; otherwise the cached value is returned.
            if (!ready || FilesDirCache.filesDir == null) {
                Context applicationContext = null;
                try {
                    // A null context also throws here and takes the fallback path.
                    FilesDirCache.filesDir = context.getFilesDir();
                } catch (Throwable th) {
                    // Fall back to the application held by ActivityThread.
                    try {
                        Class<?> cls = Class.forName("android.app.ActivityThread");
                        // currentActivityThread is a static method, so it is invoked with a null
                        // receiver.
                        Object obj = cls.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
                        Field declaredField = cls.getDeclaredField("mInitialApplication");
                        // The field is not public, so access has to be enabled before it is read.
                        declaredField.setAccessible(true);
                        Object obj2 = declaredField.get(obj);
                        if (obj2 instanceof Application) {
                            applicationContext = ((Application) obj2).getApplicationContext();
                            System.out.println(StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("Application context obtained through ActivityThread: ").append(applicationContext)));
                        } else {
                            System.out.println("Error: mInitialApplication is not an instance of Application");
                        }
                    } catch (Exception e) {
                        // A reflection failure is only printed; applicationContext stays null, and
                        // the first error is reported below.
                        System.out.println(StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("Error: ").append(e.getMessage())));
                    }
                    if (applicationContext != null) {
                        FilesDirCache.filesDir = applicationContext.getFilesDir();
                        DebugContextInit.init(applicationContext);
                    } else {
                        // The message joins the first failure's message, a colon and the process
                        // name.
                        throw new Throwable(StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append(th.getMessage()).append(":").append(DebugContextInit.getProcessName()).append(" applicationContext is null")));
                    }
                }
            }
            return FilesDirCache.filesDir;
        } catch (Throwable t) {
            // Callers get the original Throwable, not one wrapped inside another exception.
            throw rethrow(t);
        }
    }

    public final synchronized void initDatabase(Context context) {
        // A failed initDB leaves the flag false, so the next call tries again.
        if (initialized) {
            return;
        }
        TTMNativeDataManager manager = TTMNativeDataManager.INSTANCE;
        String absolutePath = getStorageDir(context).getAbsolutePath();
        StringBuilder sb = new StringBuilder();
        sb.append(absolutePath);
        // The database path is the files path followed by "/psp/".
        sb.append("/psp/");
        // A return value of 0 from initDB counts as success.
        initialized = manager.initDB(sb.toString()) == 0;
        // All times here are in whole seconds.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        SharedPreferences preferences;
        long lastAccessTimeSeconds;
        if (context != null && (preferences = SharedPrefsProvider2.getSharedPreferences(context, 0, "ttm_monitor")) != null) {
            // With no stored time, the default is a time later than the one taken above, so the
            // gap is zero or less and nothing is wiped on a first run.
            lastAccessTimeSeconds = preferences.getLong("db_last_access_time", System.currentTimeMillis() / 1000);
        } else {
            lastAccessTimeSeconds = System.currentTimeMillis() / 1000;
        }
        // Data left untouched for too long is wiped.
        if (currentTimeMillis - lastAccessTimeSeconds > ErrorSampleConfig.giftOnlyFlagLimit) {
            // For example, a last access at 1000 s and a current time of 5000 s give a gap of
            // 4000, which wipes everything when giftOnlyFlagLimit is below 4000.
            manager.deleteAllData();
        }
        // The access time is renewed on every call that reaches this point, even when initDB
        // failed.
        long nowSeconds = System.currentTimeMillis() / 1000;
        if (context != null) {
            SharedPreferences updatePreferences = SharedPrefsProvider2.getSharedPreferences(context, 0, "ttm_monitor");
            if (updatePreferences != null) {
                SharedPreferences.Editor editor = updatePreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putLong("db_last_access_time", nowSeconds);
                    if (updatedEditor != null) {
                        // apply writes the preference in the background and does not report
                        // failure.
                        updatedEditor.apply();
                    }
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is; the return
        // type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
