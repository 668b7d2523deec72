/*
 * Satisfies the runtime's third-party tracker dependency by passing every argument unchanged to
 * the app's ad tracking helper.
 */
package app.ui;

import com.bytedance.ies.android.base.runtime.depend.IAdThirdTrackerDepend;

import java.util.List;

import org.json.JSONObject;

public final class AdThirdTrackerDepend implements IAdThirdTrackerDepend {
    @Override  // com.bytedance.ies.android.base.runtime.depend.IAdThirdTrackerDepend
    public final void track(String s, List<String> list, Long value, String s1, JSONObject jsonObject) {
        AdTrackHelper2.track(s, list, value, s1, jsonObject);
    }
}
