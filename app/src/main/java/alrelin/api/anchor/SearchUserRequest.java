/*
 * Paged user search request: a keyword scoped to a room id, with integer offset and count fields
 * that default to zero.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class SearchUserRequest {

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("keyword")
    public String keyword = "";

    @SerializedName("offset")
    public int offset;

    @SerializedName("count")
    public int count;
}
