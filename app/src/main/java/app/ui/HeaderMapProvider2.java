/*
 * Contract for supplying a header map keyed by a string argument, plus a no-result request-headers
 * hook.
 */
package app.ui;

import java.util.Map;

public interface HeaderMapProvider2 {
    Map<String, String> getHeaders(String str);

    void getRequestHeaders();
}
