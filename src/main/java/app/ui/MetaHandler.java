/*
 * Accepts a POSTed JSON body, reads exactly Content-Length bytes from the raw stream and hands the
 * text to the callback's onBody. Checks run in this order: method, content type, presence and
 * format of Content-Length, a complete read, and a non-empty body. Each failing check is answered
 * through jsonError with a matching status. The body is not parsed here, and a successful request
 * gets 200 with an empty body.
 */
package app.ui;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import kotlin.text.Charsets;
import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetaHandler {
    
    
    /**
     * Error replies look like {"success":false,"error":"<message>"}, with the given status and
     * CORS headers.
     */
    public static HttpResponse3 jsonError(HttpStatus2 status, String message) throws JSONException {
        return CorsResponses.corsResponse(status, "application/json; charset=UTF-8", ViewUtils5.toJson(new JSONObject().put("success", false).put("error", message)));
    }
    
    // 处理Meta信息请求，处理POST请求并读取请求体
    public static HttpResponse3 handleMeta(HttpRequest3 request, BridgeCallback7 bridgeCallback) throws JSONException {
        if (((HttpRequestImpl) request).method != HttpMethod7.POST) {
            return jsonError(HttpStatus2.METHOD_NOT_ALLOWED, "仅支持POST请求");
        }
        
        // 验证Content-Type
        String contentType = (String) ((HashMap) ((HttpRequestImpl) request).headers).get("content-type");
        // A missing content-type header is refused with 415 before the a0 check runs.
        if (contentType == null || !a0.LJJIIJZLJL(contentType, "application/json", false)) {
            return jsonError(HttpStatus2.UNSUPPORTED_MEDIA_TYPE, "仅支持application/json类型");
        }
        
        try {
            // 获取Content-Length
            String contentLength = (String) ((HashMap) ((HttpRequestImpl) request).headers).get("content-length");
            // Both a missing header and one rejected by the a0 check get 411.
            if (contentLength == null || a0.LJJJ(contentLength)) {
                return jsonError(HttpStatus2.LENGTH_REQUIRED, "缺少Content-Length头");
            }
            
            // 验证Content-Length格式
            Integer contentLengthValue = NumberParsingJvm.parseIntOrNull(contentLength);
            // A null result or a negative value gets 400, so -5 is refused, while 0 passes and
            // skips the read loop.
            if (contentLengthValue == null || contentLengthValue < 0) {
                return jsonError(HttpStatus2.BAD_REQUEST, "Content-Length格式错误");
            }
            
            // 读取请求体数据
            int expectedBytes = contentLengthValue;
            BufferedInputStream inputStream = ((HttpRequestImpl) request).bodyStream;
            // The buffer and the initial capacity are capped at 8192. With 20000 declared, the
            // reads ask for at most 8192, 8192 and then 3616 bytes.
            byte[] buffer = new byte[Math.min(expectedBytes, 8192)];
            ByteArrayOutputStream bodyBytes = new ByteArrayOutputStream(Math.min(expectedBytes, 8192));
            int totalRead = 0;
            
            // 循环读取直到读取到预期字节数
            while (totalRead < expectedBytes) {
                // Never asks for more than is still owed, so bytes after the declared length stay
                // unread in the stream.
                int bytesRead = inputStream.read(buffer, 0, Math.min(buffer.length, expectedBytes - totalRead));
                // End of stream before the declared count gives 400; for example, 100 expected but
                // 60 read.
                if (bytesRead == -1) {
                    // 读取完成但总字节数不足
                    return jsonError(HttpStatus2.BAD_REQUEST, 
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("请求数据不完整（预期")
                            .append(expectedBytes)
                            .append("字节，实际")
                            .append(totalRead)
                            .append("字节）")));
                }
                // Only the bytesRead bytes are valid; the rest of the buffer can hold data from an
                // earlier read.
                bodyBytes.write(buffer, 0, bytesRead);
                totalRead += bytesRead;
            }
            
            // 将字节数组转换为字符串
            String requestBody = new String(bodyBytes.toByteArray(), Charsets.UTF_8);
            
            // 验证请求体不为空
            if (a0.LJJJ(requestBody)) {
                // Decoding happens only after all bytes are collected, so a multi-byte character
                // split across two reads stays intact.
                return jsonError(HttpStatus2.BAD_REQUEST, "请求体为空");
            }
            
            // 回调处理（如果需要）
            if (bridgeCallback != null) {
                // onBody receives the text only after every check has passed.
                bridgeCallback.onBody(requestBody);
            }
            
            // 返回成功响应
            String metaResponse = "";
            return CorsResponses.corsResponse(HttpStatus2.OK, "application/json; charset=UTF-8", metaResponse);
            
        } catch (SocketTimeoutException e) {
            // A read that blocks past the stream's timeout gives 408. Other exceptions, including
            // those from onBody, get 500 with their message.
            return jsonError(HttpStatus2.REQUEST_TIMEOUT, "读取请求超时（请检查客户端是否发送完整数据）");
        } catch (JSONException e) {
            return jsonError(HttpStatus2.BAD_REQUEST, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("JSON格式错误：").append(e.getMessage())));
        } catch (Exception e) {
            return jsonError(HttpStatus2.INTERNAL_ERROR, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("服务器处理失败：").append(e.getMessage())));
        }
    }
}
