/*
 * Decides whether a digg can be sent and logs network and sync status events. isDiggAvailable logs
 * the network and login state on every call, then lets logged-in users through when the no-net
 * config has enable set to 1; reportSyncStatus logs only when type and elapsedHours are both
 * present.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedDiggNoNetExp;

public final class DiggNetStatusReporter {
    public static final DiggNetStatusReporter INSTANCE = new DiggNetStatusReporter();

    public static boolean isDiggAvailable() {
        boolean networkAvailable;
        // Network counts as available only when the feature gate is on and the monitor reports
        // AVAILABLE.
        if (FeatureGate.isEnabled() && NetworkMonitor.instance.networkState == NetworkState.AVAILABLE) {
            networkAvailable = true;
        } else {
            networkAvailable = false;
        }
        boolean isLogin = ((AccountService) AccountServiceLocator.get()).isLogin();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // putInt takes the value before the key, unlike putString; for example, offline and logged
        // in logs status 0 and is_login 1.
        paramsBuilder.putInt(networkAvailable ? 1 : 0, "status");
        paramsBuilder.putInt(isLogin ? 1 : 0, "is_login");
        EventTracker.logContentStatus("digg_net_status", paramsBuilder.params);
        // Logged-in users may still digg offline when the no-net config is enabled
        if (isLogin) {
            // In that example, enable == 1 returns true despite status 0; a null config or any
            // other enable value falls back to the network result.
            FeedDiggNoNetExp.DiggNoNetConfig config = FeedDiggNoNetExp.getConfig();
            if (config != null && config.enable == 1) {
                return true;
            }
        }
        return networkAvailable;
    }

    public static void reportSyncStatus(int errorCode, Integer elapsedHours, String type, String enterFrom, boolean status) {
        if (type == null) {
            return;
        }
        // A null elapsedHours drops the event silently.
        if (elapsedHours != null) {
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putInt(status ? 1 : 0, "status");
            paramsBuilder.putString("type", type);
            paramsBuilder.putString("enter_from", enterFrom);
            paramsBuilder.putInt(elapsedHours, "elapsed_hours");
            paramsBuilder.putInt(errorCode, "error_code");
            EventTracker.logContentStatus("digg_sync_status", paramsBuilder.params);
        }
    }
}
