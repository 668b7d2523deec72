/*
 * Implements AppLifecycleListener2 with empty callbacks, so subclasses override only the events
 * they need.
 */
package app.ui;

public class AppLifecycleAdapter implements AppLifecycleListener2 {
    @Override // app.ui.AppLifecycleListener2
    public void onAppBackground() {
    }

    /**
     * Final, so no subclass can react to the app stopping.
     */
    @Override // app.ui.AppLifecycleListener2
    public final void onAppStop() {
    }

    @Override // app.ui.AppLifecycleListener2
    public void onAppForeground() {
    }
}
