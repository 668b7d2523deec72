/*
 * Builds a text key from an index and two strings joined by underscores, with an optional suffix
 * added on the end.
 */
package app.ui;

public final class AnoleCacheKeyBuilder {

    public static String buildKey(int index, String first, String second, String suffix) {
        // With no suffix the key stops after second, so 3, "a", "b" gives "3_a_b". A suffix is
        // added with no separator, so suffix "x" gives "3_a_bx".
        if (suffix == null) {
            return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append(index)
                    .append('_')
                    .append(first)
                    .append('_')
                    .append(second));
        }
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append(index)
                .append('_')
                .append(first)
                .append('_')
                .append(second)
                .append(suffix));
    }
}
