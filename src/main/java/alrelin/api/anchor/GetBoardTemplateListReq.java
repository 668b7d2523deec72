package alrelin.api.anchor;

import X._0Cdb;

/**
 * offset and count are ints defaulting to 0.
 */
public final class GetBoardTemplateListReq {
	@_0Cdb("offset")
	public int offset;
	@_0Cdb("count")
	public int count;
}
