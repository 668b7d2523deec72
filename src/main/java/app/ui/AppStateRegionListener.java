/*
 * When foreground state changes, sets RegionStore.foreground from CacheRegistry4.isExpired(0L).
 * Expired counts as background; otherwise the app counts as foreground, and a FOREGROUND event is
 * posted if RegionStore is initialized.
 */
package app.ui;

public final class AppStateRegionListener implements ForegroundListener {
    @Override // app.ui.ForegroundListener
    public final void onForegroundChange() {
        AppStateMonitor appStateMonitor = AppStateMonitor.INSTANCE;
        // Unlike AppStateCallback2, the state here comes from CacheRegistry4 rather than from
        // which callback ran.
        if (CacheRegistry4.isExpired(0L)) {
            RegionStore regionStore = RegionStore.INSTANCE;
            RegionStore.foreground.set(false);
            if (!RegionStore.isInitialized()) {
                return;
            }
        } else {
            RegionStore regionStore2 = RegionStore.INSTANCE;
            RegionStore.foreground.set(true);
            if (RegionStore.isInitialized()) {
                RegionStore.postEvent(UpdateEvent.FOREGROUND, null);
                return;
            }
        }
    }
}
