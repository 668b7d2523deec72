/*
 * Formats a first-chunk log line on demand from two hit flags and a boxed request. The box's
 * element is read when invoke runs, not at construction, so later changes to it show up in the
 * message.
 */
package app.ui;

import java.net.URL;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log message for the first page chunk. The request is read from the box when the message
 * is built.
 */
public final class PageFirstChunkLogMessage
        extends LambdaBase
        implements Function0 {

    public final boolean hitPreload;
    public final boolean hitPreread;
    public final ValueBox<RequestInfo3<?>> requestBox;

    public PageFirstChunkLogMessage(boolean hitPreload, boolean hitPreread, ValueBox<RequestInfo3<?>> requestBox) {
        super(0);
        this.hitPreload = hitPreload;
        this.hitPreread = hitPreread;
        this.requestBox = requestBox;
    }

    @Override
    public final Object invoke() {
        boolean hitPreload = this.hitPreload;
        boolean hitPreread = this.hitPreread;
        RequestInfo3 request = requestBox.element;
        // Rendered as the text "true" or "false"; false covers both a null request and a request
        // without a url.
        String urlPresent = String.valueOf(request != null && request.url != null);
        URL url = request != null ? request.url : null;
        String host = url != null ? url.getHost() : null;
        // The box is read a second time here, so host and path come from separate reads of the
        // element. With no request, the line ends "host=null path=null".
        RequestInfo3 request2 = requestBox.element;
        URL url2 = request2 != null ? request2.url : null;
        String path = url2 != null ? url2.getPath() : null;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("PAGE_FIRST_CHUNK hitPreload=").append(hitPreload)
                .append(" hitPreread=").append(hitPreread)
                .append(" urlPresent=").append(urlPresent)
                .append(" host=").append(host)
                .append(" path=").append(path));
    }
}
