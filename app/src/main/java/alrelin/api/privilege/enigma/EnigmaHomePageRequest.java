/*
 * Gson request body that carries only the numeric room_id JSON key.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class EnigmaHomePageRequest {

    @SerializedName("room_id")
    public long roomId;
}
