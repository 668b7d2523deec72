/*
 * Sends a POST with headers and a byte body, returning a String.
 */
package app.ui;

import java.util.Map;

public interface RegionHttpClient {
    String post(String url, Map headers, byte[] body);
}
