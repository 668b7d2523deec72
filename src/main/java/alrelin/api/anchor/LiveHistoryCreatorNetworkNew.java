package alrelin.api.anchor;

import app.ui.SerializedName;

/**
 * Its one string field starts empty rather than null.
 */
public final class LiveHistoryCreatorNetworkNew {
    @SerializedName("agency_tt_ba_uid")
    public String agencyTtBaUid = "";
}
