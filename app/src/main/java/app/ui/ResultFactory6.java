/*
 * Builds bridge responses: failure sets error code -1 with the given message and no data, and
 * success wraps the data with error code 0 and empty text.
 */
package app.ui;

import org.json.JSONObject;

/** Builds JsResult / JSResponse payloads. */
public final class ResultFactory6 {

  public static JSResponse failure(String msg) {
    ErrorInfo15 errorInfo = new ErrorInfo15(-1, msg);
    return new JSResponse(new JsResult(false, null, errorInfo, null), 0);
  }

  public static JSResponse success(JSONObject data) {
    JsResult result = new JsResult(true, data, new ErrorInfo15(0, ""), null);
    return new JSResponse(result, 0);
  }
}
