/*
 * Report payload pairing a numeric code with an error message; write puts them into the JSON
 * params under code and err_msg.
 */
package app.ui;

import org.json.JSONException;

public final class ErrorReport implements JsonCallbackTarget {
    public final int code;
    public final String errMsg;

    public ErrorReport(int i, String str) {
        this.code = i;
        this.errMsg = str;
    }

    @Override // app.ui.JsonCallbackTarget
    public final void write(JsonParams jsonParams) throws JSONException {
        jsonParams.put("code", this.code);
        jsonParams.put("err_msg", this.errMsg);
    }
}
