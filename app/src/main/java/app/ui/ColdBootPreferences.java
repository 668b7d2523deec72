/*
 * Resolves the app's files directory and reads values from the private "cold_boot_sp"
 * SharedPreferences. When the given context fails to return a files directory, it falls back to
 * reflection: it reads the Application held by the current ActivityThread and uses that instead.
 * The typed getters catch any Throwable and return the caller's default, so a read never throws.
 * The preferences object is cached in a static field on first use, and later calls reuse it
 * whatever context they pass.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ColdBootPreferences {
    public static SharedPreferences prefs;

    /**
     * Returns the cached directory when present and caching is on. Otherwise it asks the context,
     * and if that throws it uses the ActivityThread's Application, initialising DebugContextInit
     * with that context.
     */
    public static final File resolveFilesDir(Context context) throws Throwable {
        File file = FilesDirCache.filesDir;
        if ((file == null || !FilesDirCache.cacheEnabled)) {
            Context appContext = null;
            try {
                FilesDirCache.filesDir = context.getFilesDir();
            } catch (Throwable throwable) {
                try {
                    // 获取 ActivityThread 类
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");

                    // 通过反射调用 currentActivityThread 方法
                    Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                    // currentActivityThread is static, so invoke gets null as its target.
                    Object currentActivityThread = currentActivityThreadMethod.invoke(null);

                    // 获取 mInitialApplication 字段
                    Field mInitialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                    // Lifts Java access checks so the read below is permitted regardless of the
                    // field's declared visibility.
                    mInitialApplicationField.setAccessible(true);

                    // 获取 Application 对象
                    Object application = mInitialApplicationField.get(currentActivityThread);

                    if (application instanceof Application) {
                        appContext = ((Application) application).getApplicationContext();
                        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Application context obtained through ActivityThread: ").append(appContext)));
                    } else {
                        System.out.println("Error: mInitialApplication is not an instance of Application");
                    }
                } catch (Exception e) {
                    System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(e.getMessage())));
                }
                // Reflection errors are only printed. The method throws only when no context was
                // recovered, and the message joins the original getFilesDir error with
                // DebugContextInit's state.
                if (appContext == null) {
                    throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(throwable.getMessage()).append(":").append(DebugContextInit.describeState()).append(" applicationContext is null")));
                }
                // Filling the cache lets the next call skip the fallback while caching is enabled.
                FilesDirCache.filesDir = appContext.getFilesDir();
                DebugContextInit.init(appContext);
            }
        }
        return FilesDirCache.filesDir;
    }

    /**
     * Unlike getString and getBoolean, the default comes before the key here.
     */
    public static final int getInt(Context context, int defaultValue, String key) {
        try {
            return getPrefs(context).getInt(key, defaultValue);
        } catch (Throwable throwable) {
            return defaultValue;
        }
    }

    public static final String getString(Context context, String key, String defaultValue) {
        try {
            return getPrefs(context).getString(key, defaultValue);
        } catch (Throwable throwable) {
            return defaultValue;
        }
    }

    public static final boolean getBoolean(Context context, String key, boolean defaultValue) {
        try {
            return getPrefs(context).getBoolean(key, defaultValue);
        } catch (Throwable throwable) {
            return defaultValue;
        }
    }

    /**
     * The first caller's context opens the file; once prefs is set, any context passed later is
     * not used.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("cold_boot_sp", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static final void saveGsonAdapterVersion(Context context, int version) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        editor.putInt("key_gson_get_adapter_1", version).apply();
    }
}
