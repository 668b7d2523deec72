/*
 * Process-wide network details. It keeps a speed string shared across threads, maps the platform
 * network type to a short label, and registers one host network-change listener. buildNetworkInfo
 * reads the current speed and type together into a NetworkStatusModel.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostNetwork;

public final class NetworkStatusHolder {
    /**
     * volatile makes writes from any thread visible to buildNetworkInfo; it starts as an empty
     * string.
     */
    public static volatile String speed = "";
    /**
     * Stays null until registerListener stores the shared listener.
     */
    public static NetworkChangeListener networkListener;

    public static NetworkStatusModel buildNetworkInfo(Context context) {
        return new NetworkStatusModel(speed, getNetworkType(context));
    }

    public static String getNetworkType(Context context) {
        // A null context yields "unknown" without asking NetworkUtils3.
        if (context == null) {
            return "unknown";
        }
        NetworkType5 type = NetworkUtils3.getNetworkType(context);
        if (type != null) {
            // All three WIFI constants give "wifi" and all three MOBILE_3G constants give "3g";
            // any constant not listed falls through to "unknown".
            switch (type) {
                case NONE:
                    return "none";
                case MOBILE:
                    return "mobile";
                case MOBILE_2G:
                    return "2g";
                case WIFI:
                case WIFI_24GHZ:
                case WIFI_5GHZ:
                    return "wifi";
                case MOBILE_4G:
                    return "4g";
                case MOBILE_5G:
                    return "5g";
                case MOBILE_3G:
                case MOBILE_3G_H:
                case MOBILE_3G_HP:
                    return "3g";
                default:
                    break;
            }
        }
        // Also reached when NetworkUtils3 returns null.
        return "unknown";
    }

    public static void registerListener() {
        // After the first registration a later call returns early, so the listener is observed
        // once.
        if (networkListener != null) {
            return;
        }
        NetworkChangeListener listener = NetworkChangeListener.INSTANCE;
        // The field is set before the service call, so a second call after this point returns
        // early even if observing fails.
        networkListener = listener;
        // The result is cast to IHostNetwork without a null check.
        Object service = ServiceLocator12.getService(IHostNetwork.class);
        ((IHostNetwork) service).observerNetworkChange(listener);
    }
}
