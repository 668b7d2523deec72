/*
 * Kotlin no-argument function that builds a one-line message from a path, API path and MIME type
 * captured at construction, and returns it as a String.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PbNaPrefetchHandlerLog extends Lambda implements Function0 {
    public final Map<String, Object> cachedData;
    public final String path;
    public final String apiPath;
    public final String mimeType;
    public PbNaPrefetchHandlerLog(String path, String apiPath, String mimeType, Map<String, ? extends Object> cachedData) {
        super(0);
        this.path = path;
        this.apiPath = apiPath;
        this.mimeType = mimeType;
        // This is an unchecked cast; the reference is kept as passed, and only whether it is null
        // matters later.
        this.cachedData = (Map<String, Object>) cachedData;
    }

    @Override
    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("pbNaPrefetch new handler hit, path=");
        newBuilder.append(this.path);
        newBuilder.append(", apiPath=");
        newBuilder.append(this.apiPath);
        newBuilder.append(", mimeType=");
        newBuilder.append(this.mimeType);
        newBuilder.append(", cached=");
        // Reports only that a map was supplied, not its contents, so cached=true even for an empty
        // map.
        newBuilder.append(this.cachedData != null);
        return StringBuilderUtils.build(newBuilder);
    }
}
