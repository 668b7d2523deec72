package alrelin.api.wallet;

import serialization.JsonName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This has the same body, header, method and url shape as CashierRedirectInfo, without its extra
 * fields.
 */
public final class RedirectDetails {
    @JsonName("body")
    public Map<String, String> body = new LinkedHashMap<>();
    @JsonName("header")
    public Map<String, String> header = new LinkedHashMap<>();
    @JsonName("method")
    public String method = "";
    @JsonName("url")
    public String url = "";
}
