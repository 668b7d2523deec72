/*
 * Performance callback for the lynx shelf. When paint data arrives, it copies every entry of the
 * timestamp map into that JSON object and reports it under "location_performance_track_shelf". On
 * finish it only prints "logFmpFinish".
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PoiLynxPerfTracker implements FmpCallback {
    public final Map<String, Long> timestamps;
    public final PoiDetailLynxAssem lynxAssem;

    public PoiLynxPerfTracker(Map<String, Long> timestamps, PoiDetailLynxAssem lynxAssem) {
        this.timestamps = timestamps;
        this.lynxAssem = lynxAssem;
    }

    @Override
    public final void onFmpData(JSONObject data) throws JSONException {
        Set<Map.Entry<String, Long>> entrySet = timestamps.entrySet();
        Iterator<Map.Entry<String, Long>> iterator = entrySet.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            String key = entry.getKey();
            // Unboxing means a null value in the map throws NullPointerException and stops the
            // loop before anything is reported.
            long value = entry.getValue();
            // A key already in data is overwritten by the timestamp. A JSONException from put
            // propagates out of onFmpData, and the report is skipped.
            data.put(key, value);
        }

        EventReporter38.report("location_performance_track_shelf", data, null);
    }

    @Override
    public final void onFmpFinish() {
        System.out.println((Object) "logFmpFinish");
    }
}
