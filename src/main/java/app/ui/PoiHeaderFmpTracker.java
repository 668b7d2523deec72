/*
 * First-meaningful-paint callback for the POI detail header. It does nothing with the data it
 * receives and prints "logFmpFinish" to standard output when the paint finishes.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem;

import org.json.JSONObject;

public final class PoiHeaderFmpTracker implements FmpCallback {
    public final PoiDetailHeaderAssem headerAssem;

    public PoiHeaderFmpTracker(PoiDetailHeaderAssem poiDetailHeaderAssem) {
        this.headerAssem = poiDetailHeaderAssem;
    }

    @Override
    public final void onFmpData(JSONObject data) {
    }

    @Override
    public final void onFmpFinish() {
        System.out.println((Object) "logFmpFinish");
    }
}
