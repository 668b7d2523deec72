package alrelin.api.anchor;

import X._0Cdb;

/**
 * data starts null. Its type is the top-level GetCameraLiveFragmentListData class, not a nested
 * class.
 */
public final class GetCameraLiveFragmentListResp {

    @_0Cdb("data")
    public GetCameraLiveFragmentListData data;
}
