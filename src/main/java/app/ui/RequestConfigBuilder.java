/*
 * Collects a code, URL, method, optional referer, extra headers and body, plus a timeout, and
 * packs them into a RequestTask2.
 */
package app.ui;

public final class RequestConfigBuilder {
    public int code;
    public Headers3 extraConfig;
    public RequestBody2 requestBody;
    public String referer = null;
    /**
     * Stays 60000 unless a caller sets it before build.
     */
    public long timeout = 60000;
    public final String url;
    public final String method;

    public RequestConfigBuilder(String str, String str2) {
        this.url = str;
        this.method = str2;
    }

    public final RequestTask2 build() {
        // These null checks keep the value as it is, so unset referer, headers and body reach
        // RequestTask2 as null.
        String str = this.referer;
        if (str == null) {
            str = null;
        }
        String str2 = str;
        Headers3 headers3 = this.extraConfig;
        if (headers3 == null) {
            headers3 = null;
        }
        Headers3 headers32 = headers3;
        RequestBody2 requestBody2 = this.requestBody;
        if (requestBody2 == null) {
            requestBody2 = null;
        }
        return new RequestTask2(this.code, this.url, this.method, str2, headers32, requestBody2, this.timeout);
    }
}
