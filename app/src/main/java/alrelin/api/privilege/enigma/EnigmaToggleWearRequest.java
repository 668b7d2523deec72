/*
 * Gson request body sent with a room ID, a long change_to value and a force_update boolean.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class EnigmaToggleWearRequest {

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("change_to")
    public long changeTo;

    @SerializedName("force_update")
    public boolean forceUpdate;
}
