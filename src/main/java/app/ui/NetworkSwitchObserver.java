/*
 * Turns cell switcher state changes into a small mode number and broadcasts each change to
 * registered speed observers. Creating an instance registers it with the TTWiFiCellSwitcher
 * singleton. Each observer is stored with the Handler it should be notified on. The handlers map
 * is guarded by this object's monitor, which SwitchObserverProvider also takes when adding
 * entries.
 */
package app.ui;

import Y.ARunnableS14S0102000_33;

import android.os.Handler;

import com.bytedance.ttnet.TTWiFiCellSwitcher;

import java.util.HashMap;
import java.util.Map;

/**
 * Network switch observer.
 */
public final class NetworkSwitchObserver implements NetworkSwitchListener {
    /**
     * Last mode broadcast, -1 until the first change. It is volatile so the check made outside the
     * lock sees writes from other threads.
     */
    public volatile int lastState = -1;
    public final Map<SpeedObserver, Handler> handlers = new HashMap<>();

    {
        // Runs in every constructor, so each new instance registers itself with the switcher
        // singleton.
        TTWiFiCellSwitcher.inst().registerObserver(this, null);
    }

    @Override
    public final void onStateChanged(final CellSwitchState state) {
        // Modes: 0 is default Wi-Fi or waiting for always-up cellular, 1 is waiting for permission
        // to use cellular, 2 is carrying data on cellular, and 3 is waiting for permission to
        // return to Wi-Fi. Any other state maps to -1.
        int mode;
        switch (state) {
            case WAIT_CELLULAR_ALWAYS_UP:
            case DEFAULT_WIFI_WITH_CELLULAR_DOWN:
            case DEFAULT_WIFI_WITH_CELLULAR_UP:
                mode = 0;
                break;
            case WAIT_USER_ALLOW_TO_CELLULAR:
                mode = 1;
                break;
            case WIFI_WITH_CELLULAR_TRANS_DATA:
            case DEFAULT_CELLULAR:
                mode = 2;
                break;
            case WAIT_USER_ALLOW_TO_WIFI:
                mode = 3;
                break;
            default:
                mode = -1;
                break;
        }
        // Only a change of mode is broadcast. For example, DEFAULT_WIFI_WITH_CELLULAR_DOWN
        // followed by DEFAULT_WIFI_WITH_CELLULAR_UP stays at mode 0 and notifies nobody.
        if (lastState != mode) {
            synchronized (this) {
                for (Map.Entry<SpeedObserver, Handler> entry : handlers.entrySet()) {
                    SpeedObserver listener = entry.getKey();
                    Handler handler = entry.getValue();
                    // The runnable carries this observer, the mode and the listener, and is posted
                    // to that listener's own handler instead of running here.
                    ARunnableS14S0102000_33 runnable = new ARunnableS14S0102000_33(this, mode, listener, 1);
                    if (handler != null) {
                        HandlerUtils.post(handler, runnable);
                    }
                }
            }
            lastState = mode;
        }
    }
}
