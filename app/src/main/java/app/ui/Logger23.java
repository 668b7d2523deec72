package app.ui;

import android.util.Log;

/**
 * A logger of one module and scene: each line goes to the device log under "module_scene", led by
 * the tag that the caller gives.
 */
public class Logger23 {
    public final String module;
    public final String scene;

    public Logger23() {
        this("", "");
    }

    public Logger23(String module, String scene) {
        this.module = module;
        this.scene = scene;
    }

    public final String logTag() {
        return module + "_" + scene;
    }

    public final void info(String tag, String message) {
        Log.i(logTag(), tag + ": " + message);
    }

    public final void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void debug(Logger23 logger, String tag, String message) {
        Log.d(logger.logTag(), tag + ": " + message);
    }
}
