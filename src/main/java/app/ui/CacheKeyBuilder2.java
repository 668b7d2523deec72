package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Function that builds a key string by appending the context's hashCode directly after the stored
 * prefix, with no separator. For example, the prefix "feed_" and a context hash of 12345 give
 * "feed_12345". Two contexts with the same hashCode produce the same key.
 */
public final class CacheKeyBuilder2 extends SuspendLambda implements Function0 {
    public final String prefix;
    public final ActivityContext context;

    public CacheKeyBuilder2(final ActivityContext context, final String prefix) {
        super(0);
        this.prefix = prefix;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        final StringBuilder stringBuilder = StringBuilders.newStringBuilder();
        stringBuilder.append(this.prefix).append(this.context.hashCode());
        return StringBuilders.buildString(stringBuilder);
    }
}
