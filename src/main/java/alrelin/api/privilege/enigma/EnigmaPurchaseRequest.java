package alrelin.api.privilege.enigma;

import json.JsonKey;

/**
 * Names the product and room; ug_exchange is sent as an int and defaults to zero.
 */
public final class EnigmaPurchaseRequest {

    @JsonKey("product_id")
    public long productId;

    @JsonKey("room_id")
    public long roomId;

    @JsonKey("ug_exchange")
    public int ugExchange;
}
