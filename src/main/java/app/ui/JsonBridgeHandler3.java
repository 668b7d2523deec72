/*
 * Turns a POSTed text/plain body that holds JSON into a call on the bridge callback, and sends the
 * callback's string back as the response. The request must be a POST with a text/plain content
 * type. The JSON's method, params and callbackId fields are passed to invoke. Malformed JSON gets
 * a JSON 400 body, and any other exception becomes a plain-text 400.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.HashMap;

import kotlin.text.u;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBridgeHandler3 {
    
    
    public static HttpResponse3 handleJsonBridge(HttpRequest3 request, BridgeCallback7 bridgeCallback) {
        try {
            // 检查请求方法，只接受POST
            if (((HttpRequestImpl) request).method != HttpMethod7.POST) {
                return CorsResponses.corsResponse(HttpStatus2.METHOD_NOT_ALLOWED, "text/plain", "仅支持POST请求");
            }
            
            // 检查content-type是否为text/plain
            String header = (String) ((HashMap) ((HttpRequestImpl) request).headers).get("content-type");
            // The header is looked up under the lowercase key content-type. A missing header is
            // checked as the empty string and refused with 415.
            if (!u.LJJIII(header == null ? "" : header, "text/plain", false)) {
                return CorsResponses.corsResponse(HttpStatus2.UNSUPPORTED_MEDIA_TYPE, "text/plain", "仅支持text/plain类型");
            }
            
            // 获取POST体数据
            HashMap<String, String> hashMap = new HashMap<>();
            ((HttpRequestImpl) request).fillParams(hashMap);
            // The body comes from the params map under postData. A missing body becomes an empty
            // string, which the JSONObject parse rejects, so the client gets the JSON 400 below.
            String postData = hashMap.get("postData");
            if (postData == null) {
                postData = "";
            }
            
            // 解析JSON数据
            JSONObject requestJson;
            try {
                // Only a parse failure gets the structured JSON error; later failures use the
                // plain-text reply of the outer catch.
                requestJson = new JSONObject(postData);
            } catch (JSONException e) {
                // JSON解析错误，返回400错误码给客户端
                JSONObject errorResponse = new JSONObject();
                errorResponse.put("status", "error");
                errorResponse.put("code", 400);
                errorResponse.put("data", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("JSON格式错误: ").append(e.getMessage())));
                return CorsResponses.corsResponse(HttpStatus2.BAD_REQUEST, "application/json", ViewUtils5.toJson(errorResponse));
            }
            // optString gives an empty string, not null, for a missing key.
            String method = requestJson.optString("method");
            String params = requestJson.optString("params");
            String callbackId = requestJson.optString("callbackId");

            String content = "";
            if (bridgeCallback != null) {
                // callbackId is converted by CastIntegerProtector.parseInt before the call. Any
                // exception from that conversion or from invoke becomes a 400 that carries the
                // exception message.
                String invokeResult = bridgeCallback.invoke(CastIntegerProtector.parseInt(callbackId), method, params);
                // A null result, like a null callback, leaves the body empty and the status still
                // 200.
                if (invokeResult != null) {
                    content = invokeResult;
                }
            }

            // 拼接请求摘要
            String logMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(' ').append(method).append("  ").append(params).append("  ").append(callbackId));

            // 构建成功响应对象（未被使用，实际返回回调结果）
            JSONObject successResponse = new JSONObject();
            successResponse.put("status", "success");
            successResponse.put("code", 200);
            successResponse.put("data", logMessage);
            // The body is the callback's string, sent as text/plain whatever it contains.
            return CorsResponses.corsResponse(HttpStatus2.OK, "text/plain", content);
        } catch (Exception e2) {
            return CorsResponses.corsResponse(HttpStatus2.BAD_REQUEST, "text/plain", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("请求错误: ").append(e2.getMessage())));
        }
    }
}
