/*
 * Board upsert request: the Board to write and a force_upsert flag, which is false unless set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.SerializedName;

import com.bytedance.android.livesdk.model.Board;

public final class UpsertBoardReq {

    @SerializedName("board")
    public Board board;

    @SerializedName("force_upsert")
    public boolean forceUpsert;
}
