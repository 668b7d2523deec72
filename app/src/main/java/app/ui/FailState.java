/*
 * Singleton preload stage whose getValue returns "fail"; INSTANCE is built once in the static
 * block, and equals treats any FailState as equal, consistent with the constant hashCode.
 */
package app.ui;

public final class FailState extends PreloadState8 {
    public static final FailState INSTANCE;
    public static final String value;

    static {
        INSTANCE = new FailState();
        value = "fail";
    }

    @Override
    public final boolean equals(Object other) {
        return this != other ? (other instanceof FailState) && true : true;
    }

    @Override
    public final String getValue() {
        return FailState.value;
    }

    @Override
    public final int hashCode() {
        return 1893635236;
    }

    @Override
    public final String toString() {
        return "FAIL";
    }
}
