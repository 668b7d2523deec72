/*
 * Gson model pairing a numeric room_id with cover_uri and title strings; unset strings serialize
 * as empty values rather than being left out as nulls.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInfoUpdateRequest {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("cover_uri")
    public String coverUri = "";
    @SerializedName("title")
    public String title = "";
}
