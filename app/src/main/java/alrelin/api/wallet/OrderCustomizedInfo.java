/*
 * Wraps a single client_source string returned in a pay response.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class OrderCustomizedInfo {
    @SerializedName("client_source")
    public String clientSource = "";
}
