/*
 * Contract for a POI result view with methods for an empty state, a loading state, a POI with a
 * callback, and an alliance tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.PoiAllianceTag;
import com.ss.android.ugc.aweme.poi.PoiData;

import org.json.JSONObject;

public interface PoiSearchView extends ImagePickerBase {
    void showEmpty();

    @Override
    String getName();

    void showPoi(PoiData poiData, PoiActionCallback callback);

    void showAllianceTag(PoiAllianceTag tag, JSONObject params);

    void showLoading();
}
