/*
 * Request wrapping one BoardItem under "board_item" for insert or update.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.livesdk.model.BoardItem;

public final class UpsertBoardItemReq {

    @SerializedName("board_item")
    public BoardItem boardItem;
}
