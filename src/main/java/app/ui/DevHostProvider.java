/*
 * Lists the IPv4 addresses of the device's Wi-Fi interfaces as strings. It scans every network
 * interface and keeps those whose name is in WIFI_INTERFACES. It formats each non-loopback IPv4
 * address through GuardedNetworkApi under a certificate tag. A SocketException or BpeaException
 * ends the scan early and returns whatever was gathered so far.
 */
package app.ui;

import com.bytedance.bpea.basics.CertProviderManagerKt;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public final class DevHostProvider {
    /**
     * Names are matched exactly, so an interface such as eth0 is skipped.
     */
    public static final String[] WIFI_INTERFACES = {"wlan0", "wlan1", "wlan2"};

    public static List getWifiIpAddresses() {
        ArrayList arrayList = new ArrayList();
        try {
            if (false) {
                throw (BpeaException) null;
            }
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                String[] interfaceNames = WIFI_INTERFACES;
                if (ArraySearch.indexOf(networkInterface.getName(), interfaceNames) >= 0) {
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        // IPv6 and loopback addresses are dropped, so an interface that holds only
                        // loopback or IPv6 addresses adds nothing.
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            arrayList.add(GuardedNetworkApi.getIpv4HostAddress((Inet4Address) inetAddress, CertProviderManagerKt.findCert("bpea-minis_game_native_debug_wifi_ip", 1476427780)));
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // Logged, then the partly filled list is returned below.
            ViewUtils5.logException(e);
        } catch (BpeaException e) {
            int level = MonitorThreadPoolProvider.verifyIpException;
            Logger3.error("minis-WifiUtils", e);
            return arrayList;
        }
        return arrayList;
    }
}
