/*
 * Holds a response's status, headers, optional Buffer2 body and optional exception, and derives
 * content length and text from them.
 */
package app.ui;

import kotlin.text.Charsets;

public final class NetResponse {
    public final int statusCode;
    public final String statusText;
    public final Headers3 headers;
    public final Buffer2 body;
    public final Throwable exception;

    public NetResponse(int statusCode, String statusText, Headers3 headers, Buffer2 body, Throwable exception) {
        this.statusCode = statusCode;
        this.statusText = statusText;
        this.headers = headers;
        this.body = body;
        this.exception = exception;
    }

    /**
     * Uses the first Content-Length header value when it parses to a number, e.g. "2048" gives
     * 2048; otherwise falls back to body.contentLength, and to 0 when there is no body or that
     * length is null.
     */
    public final long getContentLength() {
        Long length = NumberParsingJvm.parseLongOrNull(String.valueOf((Object) ListUtils17.firstOrNull(this.headers.getValues("Content-Length"))));
        // 如果响应头里没有，就尝试从 body 里读
        if (length == null) {
            if (this.body == null) {
                length = 0L;
            } else {
                length = this.body.contentLength;
                if (length == null) {
                    return 0L;
                }
            }
        }

        return length;
    }

    /**
     * Decodes the body as UTF-8 once and stores the text on the body, so later calls return the
     * cached string without calling readBytes again; a null body yields an empty string.
     */
    public final String getText() {
        if (this.body != null) {
            String text;
            // 缓存
            if (this.body.text != null) {
                text = this.body.text;
                return text;
            }

            // 读取 body 的全部字节，默认使用 UTF-8 编码解码为字符串
            byte[] bytes = this.body.readBytes();

            // 用当前内容生成字符串并缓存
            text = new String(bytes, Charsets.UTF_8);
            this.body.text = text;
            return text;
        } else {
            return "";
        }
    }
}
