/*
 * Contract shared by the response interceptors: shouldIntercept picks requests by path or scene
 * and a boolean flag, and onResponse receives the parsed map, raw body, headers and metadata.
 */
package app.ui;

import com.bytedance.retrofit2.client.Request;

import java.util.List;
import java.util.Map;

public abstract interface PrefetchInterceptor {
    abstract boolean shouldIntercept(String path, Request request, boolean isPrefetch);

    abstract void onResponse(Map<String, ? extends Object> data, Request request, String rawData, boolean isPrefetch,
            Object response, List<HttpHeader> headers, ApiResponseMeta meta);
}
