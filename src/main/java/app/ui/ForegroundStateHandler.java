/*
 * Reads CacheRegistry4.isBackground(0L) once per run and forwards the matching background or
 * foreground event to the shared location client.
 */
package app.ui;

public final class ForegroundStateHandler implements ForegroundCallback {
    @Override
    public final void run() {
        AppStateHolder stateHolder = AppStateHolder.INSTANCE;
        boolean isBackground = CacheRegistry4.isBackground(0L);
        if (isBackground) {
            LocationServices.locationClient.onAppBackground();
        } else {
            LocationServices.locationClient.onAppForeground();
        }
    }
}
