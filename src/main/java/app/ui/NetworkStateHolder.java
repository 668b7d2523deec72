/*
 * Shared static network-type caches. isWifiConnected re-queries when its cache is null or NONE, so
 * a cached WIFI or other type is reused until replaced.
 */
package app.ui;

import android.content.Context;

public final class NetworkStateHolder {
    public static NetworkType cachedNetworkType;
    public static NetworkType networkType;

    public static boolean isWifiConnected(Context ctx) {
        NetworkType cached = cachedNetworkType;
        if (cached == null || cached == NetworkType.NONE) {
            cachedNetworkType = NetworkUtils.getNetworkType(ctx);
        }
        return cachedNetworkType == NetworkType.WIFI;
    }
}
