/*
 * Two static checks on the active network. Each gets the ConnectivityManager from the given
 * context and reads its active NetworkInfo. Both return false when there is no active network, and
 * also when any exception is thrown, such as a failed lookup or cast.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils2 {
    public static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ViewUtils5.getActiveNetworkInfo((ConnectivityManager) ViewUtils5.getSystemService(context, "connectivity"));
            boolean isConnected = false;
            if (activeNetworkInfo == null) {
                return false;
            }
            if (activeNetworkInfo.isConnected()) {
                isConnected = true;
            }
            return isConnected;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isWifiAvailable(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ViewUtils5.getActiveNetworkInfo((ConnectivityManager) ViewUtils5.getSystemService(context, "connectivity"));
            boolean isWifiAvailable = false;
            if (activeNetworkInfo == null) {
                return false;
            }
            // Wi-Fi counts only when the active network is available and its type is TYPE_WIFI.
            // This check tests isAvailable while isNetworkConnected tests isConnected, so the two
            // methods can return different answers for the same network.
            if (activeNetworkInfo.isAvailable() && ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType()) {
                isWifiAvailable = true;
            }
            return isWifiAvailable;
        } catch (Exception unused) {
            return false;
        }
    }
}
