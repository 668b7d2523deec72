/*
 * Policy that stores the VideoItemParams passed to apply. When onResult reports whether the POI
 * tag won, it logs the item's aid and description and records the outcome on the aweme's POI data.
 * apply must come first: before it, or after a non-VideoItemParams argument, params is null and
 * only the log runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;

public final class PoiTagPolicyImpl implements PolicyAction {
    public VideoItemParams params;

    @Override // app.ui.PolicyAction
    public final void apply(Object obj) {
        // Any other argument type clears the stored params instead of throwing.
        this.params = obj instanceof VideoItemParams ? (VideoItemParams) obj : null;
    }

    @Override // app.ui.PolicyAction
    public final void onResult(boolean isWin) {
        StringBuilder sb = StringBuilderUtils.obtain().append("aid: ");
        VideoItemParams videoItemParams = this.params;
        String desc = null;
        Aweme aweme;
        String aid;
        if (videoItemParams != null && (aweme = videoItemParams.getAweme()) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        StringBuilder append = sb.append(aid).append(", desc:");
        VideoItemParams videoItemParams2 = this.params;
        if (videoItemParams2 != null) {
            Aweme aweme2 = videoItemParams2.getAweme();
            if (aweme2 != null) {
                desc = aweme2.getDesc();
            }
        }
        // A missing params object or aweme is logged as the text null for both aid and desc.
        StringBuilderUtils.log(append.append(desc).append(", isWin:").append(isWin));
        // Tag-shown and anchor-avoid are set as opposites: a win marks the tag shown with avoid
        // false, and a loss does the reverse.
        VideoItemParams videoItemParams3 = this.params;
        if (videoItemParams3 != null) {
            Aweme aweme3 = videoItemParams3.getAweme();
            if (aweme3 != null) {
                PoiDataStruct poiDataStruct = aweme3.getPoiDataStruct();
                if (poiDataStruct != null) {
                    poiDataStruct.setTagShowed(isWin);
                }
            }
        }
        VideoItemParams videoItemParams4 = this.params;
        if (videoItemParams4 != null) {
            Aweme aweme4 = videoItemParams4.getAweme();
            if (aweme4 != null) {
                PoiDataStruct poiDataStruct = aweme4.getPoiDataStruct();
                if (poiDataStruct != null) {
                    poiDataStruct.setAnchorAvoidResult(!isWin);
                }
            }
        }
    }
}
