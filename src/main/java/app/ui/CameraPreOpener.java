/*
 * Holds one shared instance and a static helper that logs, through the app logger, that the
 * pre-open adaptation flag is false.
 */
package app.ui;

public final class CameraPreOpener {
    public static final app.ui.CameraPreOpener INSTANCE = new app.ui.CameraPreOpener();

    public static void logNotAdapted() {
        app.ui.AppLogger.getLogger().i(app.ui.StringBuilderPool.release(app.ui.StringBuilderPool.acquire().append("CameraCapturePreOpener:needAdaptPreOpen=").append(false)));
    }
}
