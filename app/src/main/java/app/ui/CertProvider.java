/*
 * Exposes five separate Cert getters; nothing here chooses between them.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

public interface CertProvider {
    Cert getCert();

    Cert getBackupCert();

    Cert getFallbackCert();

    Cert getTestCert();

    Cert getPinnedCert();
}
