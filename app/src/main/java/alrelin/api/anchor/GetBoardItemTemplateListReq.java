/*
 * Gson request body of three ints, offset, count and board_item_type, sent without range checks.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetBoardItemTemplateListReq {
    @SerializedName("offset")
    public int offset;
    @SerializedName("count")
    public int count;
    @SerializedName("board_item_type")
    public int boardItemType;
}
