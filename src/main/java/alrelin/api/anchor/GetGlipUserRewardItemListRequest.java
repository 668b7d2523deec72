package alrelin.api.anchor;

import X._0Cdb;

/**
 * cursor starts empty, size at 0, and both int fields at 0.
 */
public final class GetGlipUserRewardItemListRequest {
	@_0Cdb("cursor")
	public String cursor = "";
	@_0Cdb("size")
	public long size;
	@_0Cdb("time_query_type")
	public int timeQueryType;
	@_0Cdb("glip_biz_scene")
	public int glipBizScene;
}
