/*
 * Gson request body pairing a string cursor and long size with int time_query_type and
 * glip_biz_scene.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipUserRewardItemListRequest {
	@SerializedName("cursor")
	public String cursor = "";
	@SerializedName("size")
	public long size;
	@SerializedName("time_query_type")
	public int timeQueryType;
	@SerializedName("glip_biz_scene")
	public int glipBizScene;
}
