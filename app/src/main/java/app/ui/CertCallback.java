/*
 * Callback that receives a Cert and a string through onCertChecked.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

public interface CertCallback
{
    void onCertChecked(final Cert p0, final String p1);
}
