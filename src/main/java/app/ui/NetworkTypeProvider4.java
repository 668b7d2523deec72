/*
 * Provides the "network_type" entry. Each describeNetwork call queues a NetworkStatusCallable to
 * refresh networkType, then maps the current value to a coarse label.
 */
package app.ui;

import app.lambda.NetworkStatusCallable;

public final class NetworkTypeProvider4 implements NetworkInfoProvider2 {

    // 网络类型
    public volatile NetworkType5 networkType = NetworkType5.UNKNOWN;

    @Override
    public String key() {
        return "network_type";
    }

    @Override
    public String describeNetwork(String debuggableHint) {
        // OPT: 尽量更新网络状态
        TaskExecutor9.submit(new NetworkStatusCallable(this, 1));

        // The field is read right after the refresh is queued, so the label shows the earlier
        // state unless that task has already run. All Wi-Fi kinds give "wifi", the three 3G kinds
        // give "3g", MOBILE and MOBILE_2G give "2g", and UNKNOWN or any other value gives
        // "unknown". networkType must stay non-null, because a switch on a null enum throws
        // NullPointerException.
        switch (networkType) {
            case WIFI:
                return "wifi";
            case WIFI_24GHZ:
                return "wifi";
            case WIFI_5GHZ:
                return "wifi";
            case MOBILE_3G:
                return "3g";
            case MOBILE_3G_H:
                return "3g";
            case MOBILE_3G_HP:
                return "3g";
            case MOBILE_4G:
                return "4g";
            case MOBILE_5G:
                return "5g";
            case MOBILE_2G:
                return "2g";
            case MOBILE:
                return "2g";
            case NONE:
                return "none";
            default:
                return "unknown";
        }
    }
}
