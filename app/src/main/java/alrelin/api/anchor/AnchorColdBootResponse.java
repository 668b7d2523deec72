/*
 * Gson-mapped response whose data type declares no fields.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorColdBootResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
    }
}
