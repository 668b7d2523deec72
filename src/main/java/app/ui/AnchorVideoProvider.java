/*
 * Reports on a video's anchors by building anchor parameters from the aweme and its screen. It
 * creates a "video_anchor" context with the type from AnchorTypeHelper2 and returns 0 when that
 * context has zero total weight, otherwise -1000.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

public final class AnchorVideoProvider implements AwemeActionHandler {
    @Override
    public final int handle(Aweme aweme, HostActivity hostActivity, String str, JSONObject jSONObject, Fragment fragment) {
        // The false flag and the two trailing nulls are fixed, so only the aweme, host activity,
        // string, JSON and fragment vary between calls.
        AnchorEventParams params = new AnchorEventParams(aweme, hostActivity, str, jSONObject, false, fragment, null, null);
        if (AnchorFactory.create(null, params, "video_anchor", AnchorTypeHelper2.getAnchorType(params), null).getTotalWeight() == 0) {
            return 0;
        }
        return -1000;
    }
}
