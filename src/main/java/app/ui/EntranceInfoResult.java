/*
 * Mutable outcome of an entrance info fetch: the state data, the error code and message, a success
 * flag and optional string extras.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntranceInfoResult<T extends EntranceState2> {
    public T data;
    public String errorMessage;
    public Integer errorCode;
    public Map<String, String> extras;
    public Boolean success;

    public final void putRegion(String str) {
        // Extras is created on first use as an insertion-ordered map, and repeated calls overwrite
        // the single region key.
        if (this.extras == null) {
            this.extras = new LinkedHashMap<>();
        }
        Map<String, String> map = this.extras;
        if (map != null) {
            map.put("region", str);
        }
    }

    public final void setErrorCode(int i) {
        this.errorCode = Integer.valueOf(i);
    }
}
