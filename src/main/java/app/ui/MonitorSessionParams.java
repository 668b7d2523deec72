/*
 * Supplies monitor session data: a fresh map with oversea set to 1 on each call, and an empty
 * session id.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class MonitorSessionParams implements MonitorParams {
    @Override
    public Map<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oversea", "1");
        return params;
    }

    @Override
    public String getSessionId() {
        return "";
    }
}
