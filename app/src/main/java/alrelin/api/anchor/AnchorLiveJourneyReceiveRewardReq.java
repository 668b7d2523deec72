/*
 * Gson request listing journey levels to claim; an empty list is sent as an empty JSON array.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorLiveJourneyReceiveRewardReq {


    @SerializedName("level_list")
    public List<Long> levelList = new ArrayList<>();
}
