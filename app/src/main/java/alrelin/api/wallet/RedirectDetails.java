/*
 * Describes a redirect request as a method, URL, headers and body. CashierRedirectInfo holds the
 * same four fields plus extra targets.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.LinkedHashMap;
import java.util.Map;

public final class RedirectDetails {
    /**
     * The empty ordered-map defaults let callers iterate the body and headers without null checks
     * when the keys are missing.
     */
    @SerializedName("body")
    public Map<String, String> body = new LinkedHashMap<>();
    @SerializedName("header")
    public Map<String, String> header = new LinkedHashMap<>();
    @SerializedName("method")
    public String method = "";
    @SerializedName("url")
    public String url = "";
}
