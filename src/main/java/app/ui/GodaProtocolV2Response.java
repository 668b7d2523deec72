/*
 * Given the full response JSON, keeps only data.goda_protocol_v2 as rawJson, null if either object
 * is absent; unparsable text is reported under the PDP parse error code and leaves rawJson
 * unchanged.
 */
package app.ui;

import org.json.JSONObject;

public final class GodaProtocolV2Response extends PdpResponse implements JsonDataSetter {
    public GodaProtocolV2Response() {
        super(0, null, 15);
    }

    @Override // app.ui.JsonDataSetter
    public final void setJsonData(String str) {
        try {
            JSONObject optJSONObject2 = new JSONObject(str).optJSONObject("data");
            this.rawJson = optJSONObject2 != null ? optJSONObject2.optJSONObject("goda_protocol_v2") : null;
        } catch (Exception e) {
            ErrorReporter12.report(ErrorCode12.ERR_PDP_JSON_PARSE, e, null);
        }
    }
}
