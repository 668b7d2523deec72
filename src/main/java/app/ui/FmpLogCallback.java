/*
 * FmpCallback that ignores payloads and, on finish, prints the fixed tag "logFmpFinish" to
 * standard output; it keeps the PoiSearchFragment given to its constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.search.PoiSearchFragment;

import org.json.JSONObject;

public final class FmpLogCallback implements FmpCallback {
    public final PoiSearchFragment fragment;

    public FmpLogCallback(PoiSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFmpPayload(JSONObject payload) {
    }

    @Override
    public final void onFmpFinish() {
        String nextTab = "logFmpFinish";
        System.out.println(nextTab);
    }
}
