/*
 * Keeps RegionStore.foreground in step with app lifecycle callbacks and posts a FOREGROUND event
 * when the app returns while RegionStore is initialized.
 */
package app.ui;

public final class AppStateCallback2 implements AppLifecycleListener {
    @Override // app.ui.AppLifecycleListener
    public final void onAppBackground() {
        RegionStore regionStore = RegionStore.INSTANCE;
        // The flag changes even before initialization, and going to the background posts no event.
        RegionStore.foreground.set(false);
        if (RegionStore.isInitialized()) {
        }
    }

    @Override // app.ui.AppLifecycleListener
    public final void onAppForeground() {
        RegionStore regionStore = RegionStore.INSTANCE;
        RegionStore.foreground.set(true);
        if (RegionStore.isInitialized()) {
            RegionStore.postEvent(UpdateEvent.FOREGROUND, null);
        }
    }

    /**
     * Start and stop leave region state unchanged.
     */
    @Override // app.ui.AppLifecycleListener
    public final void onAppStart() {
    }

    @Override // app.ui.AppLifecycleListener
    public final void onAppStop() {
    }
}
