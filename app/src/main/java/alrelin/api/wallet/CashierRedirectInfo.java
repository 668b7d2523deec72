/*
 * Holds a cashier redirect that Gson reads from JSON. It carries a request to replay (method, URL,
 * headers and body), plus separate H5 and deeplink targets, next to an integer commute_type.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.LinkedHashMap;
import java.util.Map;

public final class CashierRedirectInfo {
    /**
     * This field is a primitive, so a missing key and a real 0 both read as 0.
     */
    @SerializedName("commute_type")
    public int commuteType;
    /**
     * The empty LinkedHashMap default keeps insertion order, and lets callers iterate without a
     * null check when the key is missing.
     */
    @SerializedName("body")
    public Map<String, String> body = new LinkedHashMap<>();
    @SerializedName("header")
    public Map<String, String> header = new LinkedHashMap<>();
    @SerializedName("method")
    public String method = "";
    @SerializedName("url")
    public String url = "";
    @SerializedName("h5_redirect_url")
    public String h5RedirectUrl = "";
    @SerializedName("deeplink")
    public String deeplink = "";
}
