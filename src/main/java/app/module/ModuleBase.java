/*
 * Base for modules with six empty lifecycle hooks; subclasses override only those they handle.
 */
package app.module;

import com.zenlafen.canvas.KryptonApp;

abstract public class ModuleBase {
    public void onBootstrap(KryptonApp kryptonApp) {}
    public void onShow() {}
    public void onHide() {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
}
