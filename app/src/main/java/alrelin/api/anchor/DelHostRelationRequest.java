/*
 * Request removing the relation between a host id and a room id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class DelHostRelationRequest {
    @SerializedName("room_id")
    public long roomId;

    @SerializedName("host_id")
    public long hostId;
}
