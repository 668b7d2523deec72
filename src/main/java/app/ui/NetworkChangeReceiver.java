/*
 * Broadcast receiver that, on every broadcast, stores the result of
 * NotificationPermissionKt.isPowerSaveMode into a shared Boolean holder. Connectivity-change
 * broadcasts also notify NetworkChangeHandler before the holder is updated. Before either step,
 * actions outside a whitelist may be reported through ActionLogger.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final MutableValueHolder<Boolean> connectedState;
    public final PowerManager powerManager;

    public NetworkChangeReceiver(MutableValueHolder<Boolean> mutableValueHolder, PowerManager powerManager) {
        this.connectedState = mutableValueHolder;
        this.powerManager = powerManager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Reporting needs all of these: logging not disabled, a non-null intent, an action outside
        // the whitelist, and the onBroadcastReceiverReceive switch enabled.
        if (!(ActivityTracker.isLoggingDisabled) && intent != null) {
            String action = intent.getAction();
            if (!BroadcastWhitelist.whitelist.contains(action) && BroadcastWhitelist.isEnabled("onBroadcastReceiverReceive")) {
                ActionLogger.report();
            }
        }
        // Any other action only refreshes the holder.
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            this.connectedState.setValue(NotificationPermissionKt.isPowerSaveMode(context, this.powerManager));
            return;
        }
        // The handler is called before the holder is updated, so during that call the holder still
        // has its previous value.
        NetworkChangeHandler.onConnectivityChanged();
        this.connectedState.setValue(NotificationPermissionKt.isPowerSaveMode(context, this.powerManager));
    }
}
