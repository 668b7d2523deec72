/*
 * Copies a label to the clipboard under a looked-up permission certificate, but only while the
 * context is still alive. Any exception thrown during the copy is swallowed.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.CertProviderManagerKt;

public final class ImLabelCopier {
    public static void copyImLabel(Context context, String label) {
        Cert findCert = CertProviderManagerKt.findCert("bpea-219", 1476399118);
        try {
            if (ContextStateUtils.isAlive(context)) {
                ClipboardHelper2.copyText("copy_im_label", label, context, findCert);
            }
        } catch (Throwable unused) {
        }
    }
}
