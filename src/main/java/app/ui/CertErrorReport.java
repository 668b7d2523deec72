/*
 * Sends the cert_error monitor event carrying a certificate name, an error type and a message, as
 * posted by SdkMonitorWrapper.reportNoCert. The three strings go into one status object, and mask
 * 12 drops the value object, which is null here anyway.
 */
package app.ui;

import org.json.JSONObject;

public final class CertErrorReport implements Runnable {
    public final String certName;
    public final String type;
    public final String errMsg;

    public CertErrorReport(
            final String certName,
            final String type,
            final String errMsg) {
        super();
        this.certName = certName;
        this.type = type;
        this.errMsg = errMsg;
    }

    @Override
    public final void run() {
        try {
            String certName = this.certName;
            String type = this.type;
            String errMsg = this.errMsg;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportCertError$1L");
            JSONObject category = new JSONObject();
            category.put("cert_name", certName);
            category.put("type", type);
            category.put("err_msg", errMsg);
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "cert_error",
                    category,
                    null,
                    12);
            TraceLogger.end("SdkMonitorWrapper@f316.reportCertError$1L");
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable, checked ones included, without wrapping; its
            // RuntimeException return type only lets the call sit behind throw so the compiler
            // sees the block end.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
