/*
 * Wraps a client parameter string into the encoded payload form <base64>.1. The Base64 text is the
 * UTF-8 JSON of the parameter, the host app's version code as a string and a fixed client version.
 */
package app.ui;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

public final class OpaquePayloadBuilder {
    /**
     * Read once from the host config when the class is first loaded.
     */
    public static final int appVersionCode = ((IapHostConfig) ((ServiceLocator35) ServiceLocator35.getInstance()).get()).holder.appInfo.versionCode;

    public static String buildOpaquePayload(String str) {

        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("client_param", str);
            jSONObject.put("app_version", String.valueOf(appVersionCode));
            jSONObject.put("client_version", "iapOpaqueV1");

            byte[] bytes = ViewUtils5.toJsonString(jSONObject).getBytes(StandardCharsets.UTF_8);
            String encoded = (Build.VERSION.SDK_INT < 26 || bytes == null) ? android.util.Base64.encodeToString(bytes, 2) : Base64.getEncoder().encodeToString(bytes);
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(encoded).append(".1");
            return StringBuilderUtils.build(newBuilder);
        } catch (Exception e) {
            // Any failure returns an empty string, never null.
            return "";
        }
    }

}
