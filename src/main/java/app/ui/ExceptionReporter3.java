/*
 * Forwards each reported exception to the app's error logger and drops it when no logger exists.
 */
package app.ui;

public final class ExceptionReporter3 implements ErrorCallback6 {
    @Override
    public final void onError(Exception reason) {
        MetaManager logger = AppServices.getErrorLogger();
        if (logger != null) {
            logger.logError(reason);
        }
    }
}
