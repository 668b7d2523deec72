/*
 * Model whose data object groups three optional blocks: the anchor interest summary, live history,
 * and the basic information block that carries the anchor and tag. Each reference stays null
 * unless populated, so callers must check each one on its own.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveInformationQueryResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("live_anchor_interest_all")
        public LiveAnchorInterestAll liveAnchorInterestAll;
        @SerializedName("live_history")
        public LiveHistory liveHistory;
        @SerializedName("live_information_basic")
        public LiveInformationBasic liveInformationBasic;
    }
}
