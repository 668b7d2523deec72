/*
 * Turns a NetworkClient's synchronous send into callback form: request reports exactly one
 * outcome, onFailure when the client is null, the response is null or it carries an error, and
 * otherwise onResponse with the status and body.
 */
package app.ui;

import java.util.Map;

public final class DrmHttpRequester implements DrmNetworkSource {
    public final NetworkClient client;

    public DrmHttpRequester(NetworkClient client) {
        this.client = client;
    }

    public final void request(String url, Map<String, String> headers, byte[] body, HttpResponseCallback callback) {
        NetworkClient host = this.client;
        if (host != null) {
            // The callback always fires before request returns, and callers read their result
            // arrays right after the call because of this.
            NetworkResponse3 result = host.send(url, headers, body);
            if (result != null) {
                if (result.error != null) {
                    callback.onFailure();
                } else {
                    callback.onResponse(result.statusCode, result.body);
                }
            } else {
                new Exception("result is null");
                callback.onFailure();
            }
        } else {
            new Exception("networkClient is null");
            callback.onFailure();
        }
    }
}
