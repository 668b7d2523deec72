/*
 * Waits for the startup event, then unregisters itself and attaches a new CoreSceneMonitor, so
 * each registration yields one monitor.
 */
package app.ui;

public final class LaunchStageListener implements StateListener3 {
	@Override
    public void onLaunchEvent(Object obj, Object obj2) {
        StartupState startupState = (StartupState) obj2;
        if (startupState.isStartup()) {
            EventBus5.unregister(StartupPhase2.SATRTUP, this);
            StateHolder4.instance.addListener(new app.ui.CoreSceneMonitor());
        }
    }
}
