/*
 * Receives a parsed JSON response, file data, a coded error or an HTTP error body.
 */
package app.ui;

import org.json.JSONObject;

public interface ResultCallback82 {
    void onJsonResponse(Headers3 headers, String bodyText, JSONObject payload);

    void onData(String fileUrl, byte[] data);

    void onError(int errorCode, String message);

    void onHttpError(int statusCode, String body);
}
