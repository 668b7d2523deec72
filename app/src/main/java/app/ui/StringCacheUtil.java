/*
 * Holds a shared concurrent string-keyed map and a helper that joins two strings.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class StringCacheUtil {

    public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    public static String joinWithColon(String left, String right) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(left);
        // Full-width colon, so joinWithColon("a", "b") gives "a：b".
        builder.append('：');
        builder.append(right);
        return StringBuilderUtils.build(builder);
    }
}
