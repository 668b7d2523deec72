/*
 * Gson request body with offset and limit as longs and scene as an int.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetBoardAISummaryListRequest {
	@SerializedName("offset")
	public long offset;
	@SerializedName("limit")
	public long limit;
	@SerializedName("scene")
	public int scene;
}
