package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentListRequest {
    /**
     * roomIds and fragmentIds are single strings, not lists. Several ids must be packed into one
     * string by the caller.
     */
    @JsonName("room_ids")
    public String roomIds = "";

    @JsonName("fragment_type")
    public int fragmentType;

    @JsonName("fragment_ids")
    public String fragmentIds = "";

    @JsonName("get_result_by")
    public int getResultBy;

    @JsonName("scene")
    public int scene;

    @JsonName("user_type")
    public int userType;

    @JsonName("fragment_type_v2")
    public int fragmentTypeV2;

    @JsonName("need_share")
    public boolean needShare;
}
