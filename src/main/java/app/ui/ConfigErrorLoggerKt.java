/*
 * Always logs the message and JSON first; then, only when SdkMonitorWrapper is initialized, posts
 * a ConfigErrorTask to its handler, otherwise it logs an error and the event is dropped.
 */
package app.ui;

public final class ConfigErrorLoggerKt {
    public static final void reportConfigError(String type, String message, String json) {

        AppLogger.info("SdkMonitorWrapper",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reportConfigError: ").append(message).append(' ').append(json)), null);
        SdkMonitorWrapper companion = SdkMonitorWrapper.instance;

        if (!SdkMonitorWrapper.isInitialized()) {
            AppLogger.error("SdkMonitorWrapper", "reportConfigError: not initialized");

        } else {
            // The task constructor takes message, json, type, a different order from this method's
            // parameters.
            SharedUtils.postRunnable(SdkMonitorWrapper.handler, new ConfigErrorTask(message, json, type));
        }
    }
}
