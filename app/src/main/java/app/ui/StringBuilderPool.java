/*
 * Helpers that hand out a fresh StringBuilder and turn one into a String; every other method is an
 * alias that calls obtain or release.
 */
package app.ui;

public final class StringBuilderPool {
    public static StringBuilder obtain() {
        // Allocates a new builder on each call; nothing is pooled or reused.
        return new StringBuilder();
    }

    public static String release(StringBuilder builder) {
        // Only converts the builder to a String; the builder is neither cleared nor stored, so a
        // caller may keep appending to it.
        return builder.toString();
    }

    /** The same as obtain. */
    public static StringBuilder acquire() {
        return obtain();
    }

    public static StringBuilder newStringBuilder() {
        return obtain();
    }

    public static StringBuilder newBuilder() {
        return obtain();
    }

    /** The same as release. */
    public static String releaseToString(StringBuilder builder) {
        return release(builder);
    }

    public static String toStringAndRecycle(StringBuilder builder) {
        return release(builder);
    }

    public static String toStringAndRelease(StringBuilder builder) {
        return release(builder);
    }

    public static String build(StringBuilder builder) {
        return release(builder);
    }

    public static String buildAndRecycle(StringBuilder builder) {
        return release(builder);
    }
}
