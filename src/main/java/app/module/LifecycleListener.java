/*
 * Six lifecycle hooks with empty defaults, so subclasses override only the events they need.
 */
package app.module;

import com.zenlafen.canvas.KryptonApp;

public abstract class LifecycleListener {

    public void onBootstrap(KryptonApp kryptonApp) {}
    public void onShow() {}
    public void onHide() {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
}
