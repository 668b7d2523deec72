/*
 * Mutable fields filled in before constructing a NetworkResponse3, which does not carry json over.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class NetworkResponseBuilder {

    public Map<String, String> headers;

    public byte[] body;

    public Exception error;

    public int statusCode;

    public JSONObject json;

    public NetworkResponseBuilder() {
    }
}
