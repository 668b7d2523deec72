/*
 * Gson request body naming a product and a room, plus the integer ug_exchange value, all under
 * snake_case keys.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class EnigmaPurchaseRequest {

    @SerializedName("product_id")
    public long productId;

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("ug_exchange")
    public int ugExchange;
}
