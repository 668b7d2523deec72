package alrelin.api.privilege.enigma;

import json.JsonKey;

/**
 * One purchasable option; all three values are longs that default to zero.
 */
public final class EnigmaProductDetails {

    @JsonKey("product_id")
    public long productId;

    @JsonKey("cost")
    public long cost;

    @JsonKey("duration")
    public long duration;
}
