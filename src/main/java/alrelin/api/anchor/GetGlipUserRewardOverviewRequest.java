package alrelin.api.anchor;

import X._0Cdb;

/**
 * Both int fields start at 0.
 */
public final class GetGlipUserRewardOverviewRequest {
    @_0Cdb("time_query_type")
    public int timeQueryType;
    @_0Cdb("glip_biz_scene")
    public int glipBizScene;
}
