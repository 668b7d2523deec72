/*
 * Gson request carrying one string under the key sk, empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnnualPageTFRequest {
    @SerializedName("sk")
    public String sk = "";
}
