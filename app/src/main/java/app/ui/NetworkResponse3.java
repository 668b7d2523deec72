/*
 * Read-only response built from a NetworkResponseBuilder's headers, body, error and status;
 * callers check error before trusting statusCode.
 */
package app.ui;

import java.util.Map;

public final class NetworkResponse3 {

    public final Map<String, String> headers;

    public final byte[] body;

    public final Exception error;

    public final int statusCode;

    public NetworkResponse3(NetworkResponseBuilder builder) {
        this.headers = builder.headers;
        this.body = builder.body;
        this.error = builder.error;
        this.statusCode = builder.statusCode;
    }
}
