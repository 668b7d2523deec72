/*
 * A receiver with three steps for each broadcast. It records broadcasts whose action is not
 * whitelisted, calls the network-change handler for connectivity-change actions, and then passes
 * the intent to the BatteryMonitor given to the constructor.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final BatteryMonitor receiverDelegate;

    public ConnectivityReceiver(BatteryMonitor batteryMonitor) {
        this.receiverDelegate = batteryMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Record broadcasts whose action is not whitelisted
        if (!TracingConfiguration.loggingDisabled && intent != null) {
            List<String> list = ActionWhitelist.actions;
            String action = intent.getAction();
            // Recording needs both an action missing from the list and the
            // "onBroadcastReceiverReceive" switch turned on.
            if (!list.contains(action) && ActionWhitelist.isEnabled("onBroadcastReceiverReceive")) {
                ReceiverMonitor.record();
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            NetworkChangeHandler.handleChange();
        }
        // Connectivity-change intents also reach the delegate here, after the network handler has
        // run.
        this.receiverDelegate.onBatteryChanged(intent);
    }
}
