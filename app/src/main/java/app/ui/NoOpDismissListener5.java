/*
 * Kit lifecycle listener whose show and hide callbacks both do nothing.
 */
package app.ui;

public final class NoOpDismissListener5 implements KitLifecycleListener {
    @Override // app.ui.KitLifecycleListener
    public final void onShow() {
    }

    @Override // app.ui.KitLifecycleListener
    public final void onHide() {
    }
}
