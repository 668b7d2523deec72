/*
 * Looks up the bpea-get_country_carrier certificate once at class load and keeps it in cert.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.CertProviderManagerKt;

public final class CarrierCertHolder {
    public static final Cert cert;

    static {
        cert = CertProviderManagerKt.findCert("bpea-get_country_carrier", 1476440065);
    }
}
