/*
 * Static network helpers for region detection. Host matching checks a host against an exact or
 * wildcard pattern. The two SIM helpers read country codes from the phone service only when the
 * SIM is ready and return null otherwise. findHttpProxy scans every network for a usable HTTP
 * proxy, and each capability and link lookup goes through TextUtils6 with an ApiCallToken.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.telephony.TelephonyManager;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.Regex;
import kotlin.text.a0;
import kotlin.text.u;

public final class NetworkUtils5 {
    public static final int NONE = 0;

    // Matches a host against a pattern: exact match, "*.domain" (domain and its subdomains) or other "*" wildcards.
    public static boolean matchesHost(String str, String str2) {
        if (u.LJIJ(str2, str, true)) {
            return true;
        }
        if (!a0.LJJIIJZLJL(str2, "*", false)) {
            return false;
        }
        if (!u.LJJIII(str2, "*.", false)) {
            // Wildcards other than a leading "*." go through a regex built from the pattern.
            return new Regex(u.LJJI(u.LJJI(str2, ".", "\\.", false), "*", ".*", false), _0fhw.IGNORE_CASE).matches(str);
        }
        // "*.example.com" leaves "example.com"; the next line compares the host with it and with
        // ".example.com".
        String strSubstring = str2.substring(2);
        return u.LJIJ(str, strSubstring, true) || u.LJIILLIIL(str, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('.').append(strSubstring)), true);
    }

    /**
     * Despite its name, this returns RegionHelper.getNetworkCountryIso for the phone service, or
     * null if that service is missing or the SIM is not ready.
     */
    public static String getSimCountry(Context context) {
        Object systemService = ViewUtils5.getSystemService(context, "phone");
        String networkCountryIso = null;
        if (systemService instanceof TelephonyManager) {
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            // 5 is TelephonyManager.SIM_STATE_READY
            if (telephonyManager.getSimState() == 5) {
                AtomicBoolean apiEnabled = PrivacyApiState.enabled;
                networkCountryIso = RegionHelper.getNetworkCountryIso(telephonyManager);
            }
        }
        return networkCountryIso;
    }

    /**
     * Returns RegionHelper.getSimCountryIso under the same SIM-ready condition, otherwise null.
     */
    public static String getSimRegion(Context context) {
        Object systemService = ViewUtils5.getSystemService(context, "phone");
        String simCountryIso = null;
        if (systemService instanceof TelephonyManager) {
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            // 5 is TelephonyManager.SIM_STATE_READY
            if (telephonyManager.getSimState() == 5) {
                AtomicBoolean apiEnabled = PrivacyApiState.enabled;
                simCountryIso = RegionHelper.getSimCountryIso(telephonyManager);
            }
        }
        return simCountryIso;
    }

    /**
     * Returns the proxy of the first non-VPN network, in getAllNetworks order, whose proxy has a
     * non-empty host. Returns null when no network qualifies, including when there are no networks
     * at all.
     */
    public static ProxyInfo findHttpProxy(ConnectivityManager connectivityManager) {
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities networkCapabilities = TextUtils6.getNetworkCapabilities(connectivityManager, network, new ApiCallToken("dzBzEgAjS8/YVFkiQFyNN/m6abexR8WXbuK7oK77lcoPOEm8bxuE56mklKUJqdM=", null));
            // Transport 4 is NetworkCapabilities.TRANSPORT_VPN; VPN networks are skipped
            if (networkCapabilities != null && !networkCapabilities.hasTransport(4)) {
                LinkProperties linkProperties = TextUtils6.getLinkProperties(connectivityManager, network, new ApiCallToken("dzBzEgAjS8/YVFkiQFyNN/m6abexR8WXbuK7oK77lcoPOEm8bxuE56mklKUJqdM=", null));
                // A network without link properties or without a proxy is skipped rather than
                // ending the search.
                ProxyInfo httpProxy = linkProperties != null ? linkProperties.getHttpProxy() : null;
                if (httpProxy != null) {
                    String host = httpProxy.getHost();
                    if (!(host == null || host.length() == 0)) {
                        return httpProxy;
                    }
                }
            }
        }
        return null;
    }
}
