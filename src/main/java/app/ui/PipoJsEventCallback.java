/*
 * Service contract for reporting a named business event with its params and extra params as JSON
 * objects.
 */
package app.ui;

import org.json.JSONObject;

public interface PipoJsEventCallback extends AppBaseService {
    void onEventReport(String biz, JSONObject params, JSONObject extraParams);
}
