/*
 * Unchecked exception type that adds no constructors or fields of its own.
 */
package app.ui;

public final class GiftRenderException extends RuntimeException {
    public static final int $stable = 8;
}
