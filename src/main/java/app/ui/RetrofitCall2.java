/*
 * Translates a NetRequest into a TTNet Retrofit call and converts its ApiResponse back into a
 * NetResponse. The constructor copies the request headers into HttpHeader2 values and fills
 * request.uri from url when unset. It then looks up a Retrofit instance for the uri's host, copies
 * the timeouts and a forceHandleResponse flag into request options, and picks the API method by
 * HTTP verb. Any Throwable during this is stored in error and leaves call null, which
 * RequestExecutor.execute checks before executing.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.common.network.http.ttnet.TTNetRetrofitApi;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RetrofitCall2 {
    public final NetRequest request;
    public Throwable error;
    public ApiCall<?> call;

    public RetrofitCall2(NetRequest request) {
        this.request = request;

        try {
            String method = request.method;
            Headers3 headers = request.headers;
            List<HttpHeader2> headerList = new ArrayList<>();
            // A Headers3 with null entries contributes no headers.
            List<Header2> entries = headers.entries;
            // 从 headers 中获取 entries 集合
            if (entries == null) {
                entries = new ArrayList<>();
            }
            for (Header2 header : entries) {
                headerList.add(new HttpHeader2(header.name, header.value));
            }
            // Parse once and keep the Uri on the request, so a reused NetRequest skips parsing.
            if (request.uri == null) {
                // 将 url 字符串转换为 Uri 对象
                request.uri = UriProtector.parse(request.url);
            }
            // The host selects which Retrofit instance RetrofitManager hands out below.
            String host = UriUtils.getHost(request.uri);
            String url = request.url;
            RequestConfig2 options = new RequestOptions();
            NetRequest current = this.request;
            options.connectTimeout = current.connectTimeout;
            options.readTimeout = current.readTimeout;
            options.writeTimeout = current.writeTimeout;

            // 从 Config2 中读取 forceHandleResponse 配置值，
            // 如果获取失败则默认使用 true。
            Object configValue = null;
            // A missing key or a failing lookup both default to true; a stored non-Boolean value
            // makes the cast throw, which ends up in error.
            try {
                configValue = Config2.values.get("forceHandleResponse");
            } catch (Exception ignored) {
            }
            if (null == configValue) configValue = true;

            Boolean forceHandleResponse = (Boolean) configValue;
            // 更新请求参数："强制处理响应"是否开启
            options.forceHandleResponse = forceHandleResponse;
            // followRedirects is used only to choose the stream variants for GET, POST and PUT.
            boolean streaming = request.followRedirects;
            // 加锁从 RetrofitManager 取出 host 对应的 Retrofit 实例，
            // 再通过它的 create() 方法创建 TTNetRetrofitApi 接口的代理实现对象。
            TTNetRetrofitApi api;
            RetrofitManager manager = RetrofitManager.INSTANCE;
            // Lookup and create run under the manager's monitor, so they serialize with other code
            // synchronized on the same singleton.
            synchronized (manager) {
                Retrofit retrofit = manager.getRetrofit(host);
                api = retrofit != null ? retrofit.create(TTNetRetrofitApi.class) : null;
            }
            // No Retrofit for this host leaves api null and turns into a stored error.
            if (api == null) {
                throw new RuntimeException("generateTTNetApi Fail");
            }

            RequestBody3 body = request.body;
            // 若请求体存在则构造 TypedOutputAdapter，否则构造空体 TypedByteArray
            TypedOutput output = body != null ? new TypedOutputAdapter(body) : new TypedByteArray(null, new byte[0]);

            // 根据 HTTP 方法和是否开启流式响应，选择 TTNet 接口中对应的方法
            switch (method) {
                // CONNECT, HEAD and TRACE send no body; DELETE, OPTIONS, PATCH, POST and PUT send
                // output. A null method makes the switch throw, which is caught like any other
                // failure.
                case "CONNECT":
                    this.call = api.connect(Integer.MAX_VALUE, url, new HashMap(), headerList, options, false);
                    return;

                case "DELETE":
                    this.call = api.delete(Integer.MAX_VALUE, url, new HashMap(), output, headerList, options, false);
                    return;

                // Only GET, POST and PUT have stream variants; with the flag off GET and POST use
                // the WithHigh variants and PUT uses plain put.
                case "GET":
                    if (streaming) {
                        this.call = api.getStream(Integer.MAX_VALUE, url, new HashMap(), headerList, options, false);
                    } else {
                        this.call = api.getWithHigh(Integer.MAX_VALUE, url, new HashMap(), headerList, options, false);
                    }

                    return;

                case "HEAD":
                    this.call = api.head(Integer.MAX_VALUE, url, new HashMap(), headerList, options, false);
                    return;

                case "OPTIONS":
                    this.call = api.options(Integer.MAX_VALUE, url, new HashMap(), output, headerList, options, false);
                    return;

                case "PATCH":
                    this.call = api.patch(Integer.MAX_VALUE, url, new HashMap(), output, headerList, options, false);
                    return;

                case "POST":
                    this.call = streaming ? api.postStream(Integer.MAX_VALUE, url, new HashMap(), output, headerList, options, false)
                            : api.postWithHigh(Integer.MAX_VALUE, url, new HashMap(), output, headerList, options, false);
                    return;

                case "PUT":
                    this.call = streaming ? api.putStream(Integer.MAX_VALUE, url, new HashMap(), output, headerList, options, false)
                            : api.put(Integer.MAX_VALUE, url, new HashMap(), output, headerList, options, false);
                    return;

                case "TRACE":
                    this.call = api.trace(Integer.MAX_VALUE, url, new HashMap(), headerList, options, false);
                    return;

                // Unknown verbs, including lower-case ones since matching is case-sensitive,
                // become a stored error.
                default:
                    throw new RuntimeException("call need method");
            }
        } catch (Throwable e) {
            // Catching Throwable keeps the constructor from throwing; the failure surfaces only
            // through error and a null call.
            this.error = e;
        }
    }

    /**
     * Rebuilds headers, picks body or errorBody by success, and wraps a TypedInput as Buffer2 with
     * its stream, length and MIME type; other body types give no body. Status code and message
     * come from res.meta and the exception field stays null.
     */
    public static NetResponse toNetResponse(ApiResponse res) {
        List<HttpHeader2> responseHeaders = res.meta.headers;
        HeaderBuilder2 builder = new HeaderBuilder2();
        if (responseHeaders != null) {
            for (HttpHeader2 header : responseHeaders) {
                String name = header.name;
                String value = header.value;
                // Headers with a null name or value are dropped rather than stored.
                if (name != null && value != null) {
                    builder.add6(name, value);
                }
            }
        }

        Headers3 headers3 = builder.build();
        Object bodyObject;
        // 如果响应成功，使用 body；失败则使用 errorBody。
        if (res.isSuccessful()) {
            bodyObject = res.body;
        } else {
            bodyObject = res.errorBody;
        }

        Buffer2 buffer;
        if (!(bodyObject instanceof TypedInput)) buffer = null;
        else {
            String mime = ((TypedInput) bodyObject).mimeType();
            long length = ((TypedInput) bodyObject).length();
            InputStream stream = ((TypedInput) bodyObject).in();
            buffer = new Buffer2(stream, length, mime);
        }

        ErrorResponse meta = res.meta;
        return new NetResponse(meta.statusCode, meta.statusMessage, headers3, buffer, null);
    }
}
