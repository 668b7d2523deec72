/*
 * Reports the outcomes of crypto work as monitor events, covering key agreement, key validation,
 * encryption, decryption and keystore. Each report method does nothing unless the shared enabled
 * flag is true. When enabled, it looks up a message for the numeric code in a CryptoErrorMessages
 * table. It then builds one JSON object with err_code and err_msg, plus stage, type or attempt
 * where the method takes them, and sends it to the static monitor with the cost in a separate
 * object. The static monitor and init params are dereferenced without checks, so they must be
 * assigned before reporting is enabled or common params are built.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class CryptoStatusReporter {
    public static final CryptoStatusReporter INSTANCE = new CryptoStatusReporter();
    /**
     * Starts false, so every report method is a no-op until some caller sets this flag.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static SdkMonitorInitParams initParams;
    public static MonitorCore monitor;
    public static String sdkVersion;

    static {
        // Stays empty until assigned, so buildCommonParams sends an empty sdk_version until then.
        sdkVersion = "";
    }

    /**
     * Reports one key agreement attempt. i is the error code, i2 the type, i3 the attempt number,
     * j the cost and str the stage, and each is written under the matching JSON key.
     */
    public static void reportKeyAgreementStatus(int i, int i2, int i3, long j, String str, String str2) {
        try {
            if (enabled.get()) {
                Object obj2 = CryptoErrorMessages.initErrorMessages.get(i);
                // Falls back to the caller's message when the code is unknown
                Object errMsg = obj2 != null ? obj2 : str2;
                MonitorCore monitorCore = monitor;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("stage", str);
                jSONObject.put("err_code", i);
                jSONObject.put("err_msg", errMsg);
                jSONObject.put("type", i2);
                jSONObject.put("attempt", i3);
                // The cost travels in its own JSON object, apart from the code and message fields,
                // and the last argument is null.
                monitorCore.reportEvent("key_agreement_status", jSONObject, new JSONObject().put("cost", j), null);
            }
        } catch (JSONException e) {
            // A JSONException escapes unchecked, so callers need no throws clause but still
            // receive the failure.
            throw sneakyThrow(e);
        }
    }

    /**
     * Same shape as the key agreement report but without a stage. An unknown code is sent with the
     * fixed text Unknown error.
     */
    public static void reportKeyValidationStatus(int i, int i2, int i3, long j) {
        try {
            if (enabled.get()) {
                Object obj2 = CryptoErrorMessages.keyValidationMessages.get(i);
                if (obj2 == null) {
                    obj2 = "Unknown error";
                }
                MonitorCore monitorCore = monitor;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("err_code", i);
                jSONObject.put("err_msg", obj2);
                jSONObject.put("type", i2);
                jSONObject.put("attempt", i3);
                monitorCore.reportEvent("key_validation_status", jSONObject, new JSONObject().put("cost", j), null);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports an encryption outcome with code, type and cost only; no attempt number is sent.
     */
    public static void reportEncryptionStatus(int i, int i2, long j) {
        try {
            if (enabled.get()) {
                Object obj2 = CryptoErrorMessages.encryptionMessages.get(i);
                if (obj2 == null) {
                    obj2 = "Unknown error";
                }
                MonitorCore monitorCore = monitor;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("err_code", i);
                jSONObject.put("err_msg", obj2);
                jSONObject.put("type", i2);
                monitorCore.reportEvent("encryption_status", jSONObject, new JSONObject().put("cost", j), null);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unlike the other report methods, this one declares JSONException instead of rethrowing it
     * unchecked, so callers must handle it.
     */
    public static void reportDecryptionStatus(int i, int i2, long j) throws JSONException {
        if (enabled.get()) {
            Object obj2 = CryptoErrorMessages.decryptionMessages.get(i);
            if (obj2 == null) {
                obj2 = "Unknown error";
            }
            MonitorCore monitorCore = monitor;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("err_code", i);
            jSONObject.put("err_msg", obj2);
            jSONObject.put("type", i2);
            monitorCore.reportEvent("decryption_status", jSONObject, new JSONObject().put("cost", j), null);
        }
    }

    /**
     * Builds the shared device and app fields. It does not check the enabled flag, and initParams
     * must already be set or the first field read fails.
     */
    public static JSONObject buildCommonParams() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("device_id", initParams.deviceId);
            jSONObject.put("host_aid", initParams.hostAid);
            jSONObject.put("sdk_version", sdkVersion);
            jSONObject.put("channel", initParams.channel);
            jSONObject.put("app_version", initParams.version);
            jSONObject.put("update_version_code", initParams.versionCode);
            jSONObject.put("package_name", initParams.packageName);
            return jSONObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports a keystore outcome with code and cost only, taking its message from the encryptor
     * result table.
     */
    public static void reportKeystoreStatus(int i, long j) {
        try {
            if (enabled.get()) {
                Object obj2 = CryptoErrorMessages.encryptorResultMessages.get(i);
                if (obj2 == null) {
                    obj2 = "Unknown error";
                }
                MonitorCore monitorCore = monitor;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("err_code", i);
                jSONObject.put("err_msg", obj2);
                monitorCore.reportEvent("keystore_status", jSONObject, new JSONObject().put("cost", j), null);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At run time the original exception is thrown unchanged. The RuntimeException return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
