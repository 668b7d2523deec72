/*
 * Adds a request method taking an API path, endpoint, parameters and result callback.
 */
package app.ui;

import java.util.Map;

public interface JsonRequestInvoker extends StatusListener4 {

  void sendRequest(final String apiPath, String endpoint, Map<String, Object> params, ResultCallback10 callback);
}
