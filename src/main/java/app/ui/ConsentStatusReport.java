/*
 * Sends the consent_status monitor event with an error code, error message, certificate name, key
 * and region in its status object. All five values are fixed at construction and read again inside
 * run, so the instance can be queued and sent later; it passes mask 12 and no value object.
 */
package app.ui;

import org.json.JSONObject;

public final class ConsentStatusReport implements Runnable {
    public final int errCode;
    public final String errMsg;
    public final String certName;
    public final String key;
    public final String region;

    public ConsentStatusReport(
            final int errCode,
            final String errMsg,
            final String certName,
            final String key,
            final String region) {
        super();
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.certName = certName;
        this.key = key;
        this.region = region;
    }

    @Override
    public final void run() {
        try {
            int errCode = this.errCode;
            String errMsg = this.errMsg;
            String certName = this.certName;
            String key = this.key;
            String region = this.region;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportConsentStatus$1L");
            JSONObject category = new JSONObject();
            // err_code goes in as a JSON number, not a string.
            category.put("err_code", errCode);
            category.put("err_msg", errMsg);
            category.put("cert_name", certName);
            category.put("key", key);
            category.put("region", region);
            // Mask 12 has bit 4 set, which drops the value object, and bit 2 clear, so the status
            // object built above is kept.
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "consent_status",
                    category,
                    null,
                    12);
            TraceLogger.end("SdkMonitorWrapper@f316.reportConsentStatus$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
