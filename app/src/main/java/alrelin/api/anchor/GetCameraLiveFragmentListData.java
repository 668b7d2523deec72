/*
 * Gson payload holding CameraHighlight entries with last_id and has_more;
 * GetCameraLiveFragmentListResp wraps it under data.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class GetCameraLiveFragmentListData {

    @SerializedName("highlight_list")
    public List<CameraHighlight> highlightList = new ArrayList<>();
    @SerializedName("last_id")
    public long lastId;
    @SerializedName("has_more")
    public boolean hasMore;
}
