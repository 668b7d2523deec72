/*
 * Runtime exception for a failed ApiResponse that keeps its status code, message and the response
 * itself. Its message reads like "Path is /api/region HTTP 404 Not Found".
 */
package app.ui;

import java.net.MalformedURLException;
import java.net.URL;

public final class RegionHttpException extends RuntimeException {
    /**
     * transient keeps the response out of Java serialization of the exception.
     */
    public final transient ApiResponse<?> response;
    public final int code;
    public final String message;

    public RegionHttpException(ApiResponse<?> response) throws MalformedURLException {
        // The message is built in a static helper because super must come first, before the fields
        // are set.
        super(buildMessage(response));
        this.code = response.error.code;
        this.message = response.error.message;
        this.response = response;
    }

    private static String buildMessage(ApiResponse<?> response) {
        NullChecks.checkNotNull(response, "response == null");
        String url = response.requestInfo != null && response.requestInfo.url != null ? response.requestInfo.url.getPath() : "";
        if ("".equals(url) && response.error != null) {
            try {
                url = new URL(response.error.url).getPath();
            } catch (Exception e) {
                ViewUtils5.logThrowable(e);
            }
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Path is ").append(url);
        // Reading error here needs a non-null error even when the path came from the request info.
        sb.append(" HTTP ").append(response.error.code);
        sb.append(" ").append(response.error.message);
        return StringBuilderUtils.build(sb);
    }

    public int code() {
        return this.code;
    }

    public String message() {
        return this.message;
    }

    public ApiResponse<?> response() {
        return this.response;
    }
}
