/*
 * Service connection for RecordServiceController. On connect, unless intercept reports
 * isReflection as true, it logs and invokes the controller's onServiceReady callback when a binder
 * was supplied. Disconnect only logs.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class RecordServiceConnection implements ServiceConnection {
    public final RecordServiceController controller;

    public RecordServiceConnection(RecordServiceController recordServiceController) {
        this.controller = recordServiceController;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Logger20.info("LiveRecord", "RecordServiceController, onServiceDisconnected");
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (!new ApiHookTracker().intercept(11064, "com/bytedance/android/livesdk/broadcast/record/service/RecordServiceController$serviceController$2$1", "onServiceConnected", this, new Object[]{componentName, iBinder}, "void", new CallInfo(false, "(Landroid/content/ComponentName;Landroid/os/IBinder;)V", new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+4DkP96fV6w6fcrExcn+YXOqZmheHHPQPaRO9z4rwt/wjDgsN9h", null))).isReflection) {
            Logger20.info("LiveRecord", "RecordServiceController, onServiceConnected");
            RecordServiceController recordServiceController = this.controller;
            // A null binder skips the callback, so onServiceReady runs only when a binder arrives.
            if (iBinder != null) {
                recordServiceController.onServiceReady.invoke();
            }
        }
    }
}
