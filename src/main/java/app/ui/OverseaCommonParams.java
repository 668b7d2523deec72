/*
 * Supplies a new map whose only entry sets oversea to 1, and a null session id.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class OverseaCommonParams implements MonitorParams {
    @Override
    public final Map<String, String> getCommonParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("oversea", "1");
        return hashMap;
    }

    @Override
    public final String getSessionId() {
        return null;
    }
}
