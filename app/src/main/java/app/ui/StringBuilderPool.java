package app.ui;

public final class StringBuilderPool {
    /**
     * Each call allocates a new builder; release only converts it to a String.
     */
    public static StringBuilder obtain() {
        return new StringBuilder();
    }

    public static StringBuilder acquire() {
        return obtain();
    }

    public static String release(StringBuilder builder) {
        return builder.toString();
    }
}
