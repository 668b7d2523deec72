package alrelin.api.anchor;

import X._0Cdb;

/**
 * offset, count and boardItemType are ints that all start at 0.
 */
public final class GetBoardItemTemplateListReq {
    @_0Cdb("offset")
    public int offset;
    @_0Cdb("count")
    public int count;
    @_0Cdb("board_item_type")
    public int boardItemType;
}
