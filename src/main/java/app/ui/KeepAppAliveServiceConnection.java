/*
 * Service connection that records binding state on a BackgroundLiveTracker. On connect it first
 * calls ApiHookTracker.intercept with the call details, and sets serviceBound to true only when
 * the result's isReflection is false. Disconnect always clears serviceBound.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class KeepAppAliveServiceConnection implements ServiceConnection {
    public final BackgroundLiveTracker manager;

    public KeepAppAliveServiceConnection(BackgroundLiveTracker backgroundLiveTracker) {
        this.manager = backgroundLiveTracker;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // If intercept reports isReflection as true, serviceBound keeps its previous value.
        if (!new ApiHookTracker().intercept(11064, "com/bytedance/android/livesdk/broadcast/notification/KeepAppAliveManager$serviceConnection$1", "onServiceConnected", this, new Object[]{componentName, iBinder}, "void", new CallInfo(false, "(Landroid/content/ComponentName;Landroid/os/IBinder;)V", new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/IJh/lucBOiiryHprqgooQusTSVS4WCsQv6bkCQFhmm", null))).isReflection) {
            this.manager.serviceBound = true;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.manager.serviceBound = false;
    }
}
