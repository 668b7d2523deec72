package alrelin.api.anchor;

import X._0Cdb;

/**
 * All three fields default to 0. offset and limit are longs, unlike the int offset and count of
 * the board list requests.
 */
public final class GetBoardAISummaryListRequest {
	@_0Cdb("offset")
	public long offset;
	@_0Cdb("limit")
	public long limit;
	@_0Cdb("scene")
	public int scene;
}
