/*
 * Holds the entry context of a photo search: which screen and method led there, and seven timing
 * fields. fillJson writes only the root type and the four entry strings. The timing fields start
 * at -1 as an unset marker.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnterParams5 {
    public boolean isFromSearch;
    public String enterMethod;
    public String enterFrom;
    public String photoSearchModule;
    public String enterFromSecond;
    public long loadStartTime = -1L;
    public long firstResultTime = -1L;
    public long requestTime = -1L;
    public long responseTime = -1L;
    public long renderTime = -1L;
    public long clickTime = -1L;
    public long endTime = -1L;
    public Integer rootEnterFromType = -1;

    /**
     * The Integer root type is written first, then the four strings. A null string makes
     * JSONObject.put remove that key instead of storing a value.
     */
    public final void fillJson(JSONObject json) throws JSONException {
        json.put("root_enter_from_type", rootEnterFromType);
        json.put("enter_method", enterMethod);
        json.put("enter_from", enterFrom);
        json.put("photo_search_module", photoSearchModule);
        json.put("enter_from_second", enterFromSecond);
    }
}
