/*
 * One-argument function reference bound to a GeoblockPopupTracker's onAppSwitchBackground.
 * Invoking it makes sure the tracker state is loaded, then stores the given boolean under
 * "is_background" in the tracker's key-value store.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppSwitchBackgroundAction extends FunctionReferenceBase implements Function1 {
    public AppSwitchBackgroundAction(GeoblockPopupTracker tracker) {
        super(1, tracker, GeoblockPopupTracker.class, "onAppSwitchBackground", "onAppSwitchBackground(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bool) {
        boolean bool2 = (Boolean) bool;
        Object receiver = this.receiver;
        // getClass() throws NullPointerException if there is no receiver, before any state is
        // touched.
        receiver.getClass();
        // Load the tracker state first if it has not been initialised yet
        if (GeoblockPopupTracker.initCount < 0 || GeoblockPopupTracker.cachedInstance == null) {
            // Locking on the receiver serialises the load with other code that locks the same
            // tracker, but no check is repeated inside the lock.
            synchronized (receiver) {
                GeoblockPopupTracker.instance.getClass();
                GeoblockPopupTracker.loadState();
            }
        }
        ((KeyValueStore15) GeoblockPopupTracker.prefs.getValue()).putBoolean("is_background", bool2);
        return Unit.INSTANCE;
    }
}
