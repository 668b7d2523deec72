package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

/**
 * highlightList starts empty. lastId is a long, the same type as lastId in the request.
 */
public final class GetCameraLiveFragmentListData {

    @_0Cdb("highlight_list")
    public List<CameraHighlight> highlightList = new ArrayList<>();
    @_0Cdb("last_id")
    public long lastId;
    @_0Cdb("has_more")
    public boolean hasMore;
}
