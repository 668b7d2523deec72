/*
 * Gson model for one product entry, with its product ID, cost and duration all held as longs;
 * EnigmaHomePageData keeps a list of these.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class EnigmaProductDetails {

    @SerializedName("product_id")
    public long productId;

    @SerializedName("cost")
    public long cost;

    @SerializedName("duration")
    public long duration;
}
