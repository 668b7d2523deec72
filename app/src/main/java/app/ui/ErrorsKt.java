/*
 * Always throws IllegalArgumentException with the given message instead of returning.
 */
package app.ui;

public final class ErrorsKt {
    public static final void throwIllegal(String value) {
        throw new IllegalArgumentException(value);
    }
}
