/*
 * Broadcast receiver that may report non-whitelisted actions, passes connectivity changes on to
 * NetworkMonitor2, and on every broadcast republishes whether do-not-disturb is filtering
 * notifications. ReceiverDisposable unregisters it.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * 接收广播后刷新通知免打扰状态
 */
public final class NetworkStateReceiver extends BroadcastReceiver {

    public final MutableValue<Boolean> connectedLiveData;

    public final PushSettings2 pushSettings;

    public NetworkStateReceiver(MutableValue<Boolean> connectedLiveData, PushSettings2 pushSettings) {
        this.connectedLiveData = connectedLiveData;
        this.pushSettings = pushSettings;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        /**
         * 日志回调
         */
        if (!ActivityProvider.isLoggingDisabled && intent != null) {
            List<String> list = ActionWhitelist.actions;
            String action = intent.getAction();
            // A report is sent only for actions outside the whitelist, and only when
            // onBroadcastReceiverReceive reporting is enabled.
            if (!list.contains(action) && ActionWhitelist.isEnabled("onBroadcastReceiverReceive")) {
                ActionReporter.report();
            }
        }

        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            NetworkMonitor2.onConnectivityChange();
        }
        // This runs for every action. Filter 1 is INTERRUPTION_FILTER_ALL, so the value is true
        // whenever any other filter is in effect.
        connectedLiveData.setValue(NotificationUtils2.getInterruptionFilter(
                pushSettings.notificationManager) != 1);
    }
}
