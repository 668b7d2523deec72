package alrelin.api.anchor;

import X._0Cdb;

/**
 * lastId is a long and limit an int, both defaulting to 0.
 */
public final class GetCameraLiveFragmentListReq {

    @_0Cdb("last_id")
    public long lastId;
    @_0Cdb("limit")
    public int limit;
}
