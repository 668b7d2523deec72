package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Paging values are plain longs that default to zero, and no bounds are checked in this class.
 */
public final class GetGlipUserRewardTaskListRequest {
    @FieldKey("glip_biz_scene") public int glipBizScene;
    @FieldKey("page") public long page;
    @FieldKey("size") public long size;
    @FieldKey("time_query_type") public int timeQueryType;
}
