/*
 * Turns an InetAddress into its text form for the cast library, sending each lookup through
 * GuardedNetworkApi with a certificate found by tag. IPv4 and IPv6 addresses take separate calls.
 * Any other address type, or a BpeaException from the guarded call, yields null.
 */
package app.ui;

import com.byted.cast.common.api.IHostAddressAdapter;
import com.bytedance.bpea.basics.CertProviderManagerKt;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;

public final class CastHostAddressAdapter implements IHostAddressAdapter {
    /**
     * Shared stateless instance handed to the cast library.
     */
    public static final CastHostAddressAdapter INSTANCE = new CastHostAddressAdapter();

    @Override // com.byted.cast.common.api.IHostAddressAdapter
    public final String getHostAddress(InetAddress address) {
        try {
            if (false) {
                throw (BpeaException) null;
            }
            if (address instanceof Inet4Address) {
                return GuardedNetworkApi.getIpv4HostAddress((Inet4Address) address, CertProviderManagerKt.findCert("bpea-bytecast_ip", 1476427777));
            }
            if (address instanceof Inet6Address) {
                return GuardedNetworkApi.getIpv6HostAddress((Inet6Address) address, CertProviderManagerKt.findCert("bpea-bytecast_ip", 1476427777));
            }
        } catch (BpeaException e) {
            // The failure is logged and control falls through to the null return.
            Logger26.warn("CastUtil", e);
        }
        return null;
    }
}
