/*
 * Keva monitor that passes native library loads and repo-load events to the shared storage hook,
 * and loads the libraries itself when there is no hook. Throwable and warning reports are ignored.
 */
package app.ui;

import com.bytedance.keva.KevaMonitor;
import com.tiktok.ttf.storage.task.IInitStorageHook;

public final class KevaLoadMonitor extends KevaMonitor {
    public static volatile boolean libraryLoaded;

    @Override
    public final void loadLibrary(String str) {
        // Set before loading, so it is true even if the load then throws.
        libraryLoaded = true;
        IInitStorageHook hook = AppStorageInit.storageHook;
        if (hook != null) {
            hook.LIZJ(str);
            return;
        }
        // c++_shared is loaded first so the requested library can link against it.
        System.loadLibrary("c++_shared");
        System.loadLibrary(str);
    }

    @Override
    public final void onLoadRepo(String string, int integer) {
        super.onLoadRepo(string, integer);
        IInitStorageHook hook = AppStorageInit.storageHook;
        if (hook != null) {
            hook.LIZ();
        }
    }

    @Override
    public final void reportThrowable(int i, String str, String str2, Object obj, Throwable th) {
    }

    @Override
    public final void reportWarning(int i, String str, String str2, Object obj, String str3) {
    }
}
