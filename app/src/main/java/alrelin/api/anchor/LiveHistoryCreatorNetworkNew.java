/*
 * Gson model carrying a single agency_tt_ba_uid string, empty when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveHistoryCreatorNetworkNew {
    @SerializedName("agency_tt_ba_uid")
    public String agencyTtBaUid = "";
}
