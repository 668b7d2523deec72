/*
 * Mutable NetRequest builder: url is fixed, while method, headers, body, timeouts and redirect
 * flag can be changed before build. Defaults are a fresh Headers3, no body, 60000 for each timeout
 * and redirects off; build snapshots the current values.
 */
package app.ui;

public final class RequestBuilder10 {
    public final String url;
    public String method;
    public Headers3 headers;
    public RequestBody3 body;
    public long writeTimeout;
    public long readTimeout;
    public long connectTimeout;
    public boolean allowRedirects;
    public static final int DEFAULT_FLAGS = 0;

    public RequestBuilder10(String url, String method) {
        this.url = url;
        this.method = method;
        this.headers = new Headers3(null, null, 3);
        new RequestBody2();
        this.connectTimeout = 60000L;
        this.readTimeout = 60000L;
        this.writeTimeout = 60000L;
    }

    public final NetRequest build() {
        return new NetRequest(this.url, this.method, this.headers, this.body,
                this.writeTimeout, this.readTimeout, this.connectTimeout, this.allowRedirects);
    }
}
