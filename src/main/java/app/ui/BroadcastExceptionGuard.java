/*
 * Installs BroadcastExceptionHandler as the process-wide default uncaught exception handler and
 * saves the previous one so the new handler can forward to it. Both install and reset log the
 * saved handler first, then do nothing more while the setting is disabled. reset only clears the
 * flag that the handler checks; the handler itself stays installed.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveCatchBroadcastExceptionSetting;

public final class BroadcastExceptionGuard {

    public static Thread.UncaughtExceptionHandler defaultHandler;
    public static boolean installed;

    public static void install() {
        Logger26.logInfo("anchor_exception_handler",
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder()
                                .append("catchSystemBroadcastException  ")
                                .append(defaultHandler)));

        if (!LiveCatchBroadcastExceptionSetting.INSTANCE.isEnable()) {
            return;
        }

        // A repeated install while the flag is still set changes nothing.
        if (installed) {
            return;
        }
        installed = true;

        // Captured only once, so an install after reset keeps the first saved handler instead of
        // capturing BroadcastExceptionHandler itself.
        if (defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(BroadcastExceptionHandler.INSTANCE);
    }

    public static void reset() {
        Logger26.logInfo("anchor_exception_handler",
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder()
                                .append("resetAndroidBroadcastException  ")
                                .append(defaultHandler)));

        if (!LiveCatchBroadcastExceptionSetting.INSTANCE.isEnable()) {
            return;
        }

        // Clearing the flag makes the still-installed handler pass every exception straight to the
        // saved handler.
        installed = false;
    }
}
