/*
 * Gson request body with last_id as a long and limit as an int.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetCameraLiveFragmentListReq {

    @SerializedName("last_id")
    public long lastId;
    @SerializedName("limit")
    public int limit;
}
