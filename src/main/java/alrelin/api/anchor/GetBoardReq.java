package alrelin.api.anchor;

import X._0Cdb;

/**
 * boardId defaults to 0, so set it before sending.
 */
public final class GetBoardReq {
	@_0Cdb("board_id")
	public long boardId;
}
