/*
 * Holds one request's parameters, with retryCount starting at 0 and an executor assigned later. A
 * null info is replaced by a Headers3 built from an empty JSONObject, so info is non-null after
 * construction.
 */
package app.ui;

import org.json.JSONObject;

public final class RequestTask2 {
    public RequestExecutor executor;
    public final int code;
    public final String url;
    public final String method;
    public final String tag;
    public final RequestBody2 source;
    public final long timeout;
    public int retryCount;
    public Headers3 info;

    public RequestTask2(int code, String url, String method, String tag, Headers3 info, RequestBody2 source, long timeout) {
        this.code = code;
        this.url = url;
        this.method = method;
        this.tag = tag;
        this.info = info;
        this.source = source;
        this.timeout = timeout;
        this.retryCount = 0;
        if (this.info == null) {
            this.info = new Headers3(new JSONObject(), null, 2);
        }
    }
}
