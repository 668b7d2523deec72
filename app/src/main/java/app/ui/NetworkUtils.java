package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network checks of its callers: whether a network is up (on a given context or the
 * application's), whether it is Wi-Fi, its type's name, and the server's time (the device's clock:
 * no server offset is known here).
 */
public final class NetworkUtils {
    /** The host that shares its cookies with the app's other hosts. */
    public static volatile String shareCookieHost;

    private static NetworkInfo activeNetwork(Context context) {
        try {
            return ViewUtils5.getActiveNetworkInfo((ConnectivityManager) ViewUtils5.getSystemService(context, "connectivity"));
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = context == null ? null : activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(ApplicationHolder.getApplication());
    }

    public static boolean isConnected(Context context) {
        return context != null && NetworkUtils2.isNetworkConnected(context);
    }

    public static boolean isConnected() {
        return isConnected(ApplicationHolder.getApplication());
    }

    public static boolean isWifi(Context context) {
        return context != null && NetworkUtils2.isWifiAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = context == null ? null : activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The application's network type: "wifi", "mobile", or "none" when no network is up. */
    public static String getNetworkType() {
        Context context = ApplicationHolder.getApplication();
        NetworkInfo info = context == null ? null : activeNetwork(context);
        if (info == null || !info.isAvailable()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static long getServerTimeMills() {
        return Clock.now();
    }

    /** Whether the app may write to shared storage. */
    public static boolean checkStoragePermission(Context context) {
        return context != null && context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static void setShareCookieHost(String host) {
        shareCookieHost = host;
    }
}
