/*
 * Gson response wrapper putting a GetCameraLiveFragmentListData under the data key.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


public final class GetCameraLiveFragmentListResp {

    @SerializedName("data")
    public GetCameraLiveFragmentListData data;
}
