/*
 * Copies the request and track ids from a LaneParams into a map under parent_ prefixed keys; a
 * null params leaves the map untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Map;

public final class LaneTrackUtil {

    public static final int DEFAULT_VALUE = 0;

    public static void putParentIds(Map map, LaneParams params) {
        if (params == null) {
            return;
        }
        map.put("parent_request_id", params.get("request_id"));
        map.put("parent_track_id", params.get("track_id"));
    }
}
