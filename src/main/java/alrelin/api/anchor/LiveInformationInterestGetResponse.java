/*
 * Model whose data object holds a list of LiveAnchorInterest entries. The list starts as an empty
 * ArrayList rather than null, so code can read it before anything fills it.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveInformationInterestGetResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("live_anchor_interest_list")
        public List<LiveAnchorInterest> liveAnchorInterestList = new ArrayList<>();
    }
}
