/*
 * Synchronous HTTP client; send and post take the same arguments and return a NetworkResponse3.
 */
package app.ui;

import java.util.Map;

public interface NetworkClient {
    public NetworkResponse3 send(String url, Map<String, String> header, byte[] data);

    public NetworkResponse3 post(String url, Map<String, String> header, byte[] data);
}
