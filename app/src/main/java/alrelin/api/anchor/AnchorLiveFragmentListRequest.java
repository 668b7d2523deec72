/*
 * Gson request filtering a fragment list by rooms, fragment ids, types, scene, user type and a
 * share flag.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentListRequest {
    /**
     * One JSON string, not an array, so several ids must be joined into it before sending;
     * fragmentIds works the same way.
     */
    @SerializedName("room_ids")
    public String roomIds = "";

    @SerializedName("fragment_type")
    public int fragmentType;

    @SerializedName("fragment_ids")
    public String fragmentIds = "";

    @SerializedName("get_result_by")
    public int getResultBy;

    @SerializedName("scene")
    public int scene;

    @SerializedName("user_type")
    public int userType;

    @SerializedName("fragment_type_v2")
    public int fragmentTypeV2;

    @SerializedName("need_share")
    public boolean needShare;
}
