/*
 * Builds responses through AppLogger6.createResponse and adds wildcard CORS headers, so pages from
 * any origin can call these endpoints.
 */
package app.ui;

public final class CorsResponses {
    public static final int DEFAULT = 0;
    
    // 创建包含CORS头信息的HTTP响应
    public static HttpResponse3 corsResponse(HttpStatus httpStatus, String contentType, String body) {
        HttpResponse3 createResponse = AppLogger6.createResponse(httpStatus, contentType, body);
        createResponse.putHeader("Access-Control-Allow-Origin", "*");
        createResponse.putHeader("Access-Control-Allow-Methods", "*");
        createResponse.putHeader("Access-Control-Allow-Headers", "*");
        // Lets a browser cache the preflight result for 86400 seconds, one day.
        createResponse.putHeader("Access-Control-Max-Age", "86400");
        return createResponse;
    }
}
