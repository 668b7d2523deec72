/*
 * Lazily builds the warning text for a failed ImageXTemplate path replacement. The string is
 * assembled only when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PathReplaceFailureLog extends LambdaBase<Object> implements Function0<Object> {
    public final ImageUrlBuilder source;
    public final String path;
    public final String newPath;
    public final String imageUrl;

    public PathReplaceFailureLog(ImageUrlBuilder imageUrlBuilder, String str, String str2, String str3) {
        // An arity of 0 matches Function0's no-argument invoke.
        super(0);
        this.source = imageUrlBuilder;
        this.path = str;
        this.newPath = str2;
        this.imageUrl = str3;
    }

    @Override
    public final Object invoke() {
        // This produces text of the form "ImageXTemplate path replace failed! <pendingSuffix> @ /a
        // -> /b @ <url>".
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ImageXTemplate path replace failed! ").append(this.source.pendingSuffix).append(" @ ").append(this.path).append(" -> ").append(this.newPath).append(" @ ").append(this.imageUrl));
    }
}
