package alrelin.api.wallet;

import serialization.JsonName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Both maps are LinkedHashMaps, so header and body entries iterate in the order they were
 * inserted.
 */
public final class CashierRedirectInfo {
    @JsonName("commute_type")
    public int commuteType;
    @JsonName("body")
    public Map<String, String> body = new LinkedHashMap<>();
    @JsonName("header")
    public Map<String, String> header = new LinkedHashMap<>();
    @JsonName("method")
    public String method = "";
    @JsonName("url")
    public String url = "";
    @JsonName("h5_redirect_url")
    public String h5RedirectUrl = "";
    @JsonName("deeplink")
    public String deeplink = "";
}
