/*
 * Joins a string and a Long into a key of the form str#l; for example, "feed" and 42 give
 * "feed#42".
 */
package app.ui;

import kotlin.text.a0;

public final class CacheKeyBuilder {
    public static final int VERSION = 0;

    public static final String buildKey(Long l, String str) {
        // Returns null when either argument is null or a0.LJJJ(str) is true.
        if (l == null || str == null || a0.LJJJ(str)) {
            return null;
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(str);
        newBuilder.append('#');
        newBuilder.append(l);
        return StringBuilderUtils.build(newBuilder);
    }
}
