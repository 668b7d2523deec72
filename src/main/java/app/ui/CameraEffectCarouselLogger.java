/*
 * Sends a notice-level log line labelled with the camera effect carousel component name.
 */
package app.ui;

public final class CameraEffectCarouselLogger {
    public static void log(String message) {
        ToolsLog.notice(LogTag5.TAG, "CameraEffectCarouselBottomFuncComponent", message);
    }
}
