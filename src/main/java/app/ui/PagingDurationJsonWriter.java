/*
 * Adds the component's current paging predict state to a JSON payload under
 * paging_duration_predict_state; the empty-prediction callback does nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPagingDurationComponent;

import org.json.JSONException;
import org.json.JSONObject;

public final class PagingDurationJsonWriter implements JsonWriter3 {
    public final ViewPagerPagingDurationComponent component;

    public PagingDurationJsonWriter(ViewPagerPagingDurationComponent viewPagerPagingDurationComponent) {
        this.component = viewPagerPagingDurationComponent;
    }

    @Override // X.JsonWriter3
    public final void write(JSONObject jSONObject) throws JSONException {
        jSONObject.put("paging_duration_predict_state", this.component.pagingState);
    }

    /**
     * Ignores all four values and leaves the JSON object unchanged.
     */
    @Override // X.JsonWriter3
    public final void onPredictEmpty(JSONObject jSONObject, float f, float f2, float f3, float f4) {
    }
}
