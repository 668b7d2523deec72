/*
 * Carries one HTTP request's url, method, headers, optional body, three timeouts and redirect
 * flag, all fixed at construction.
 */
package app.ui;

import android.net.Uri;

public final class NetRequest {
    public final String url;
    public final String method;
    public final Headers3 headers;
    public final RequestBody3 body;
    public final long writeTimeout;
    public final long readTimeout;
    public final long connectTimeout;
    public final boolean followRedirects;
    /**
     * The only mutable field; null until RetrofitCall2 parses url into it, after which that Uri is
     * reused.
     */
    public Uri uri;

    public NetRequest(String url, String method, Headers3 headers, RequestBody3 body, long writeTimeout, long readTimeout, long connectTimeout, boolean followRedirects) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.followRedirects = followRedirects;
    }
}
