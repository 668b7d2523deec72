/*
 * Unchecked exception with no message and no cause, built only through the implicit no-argument
 * constructor.
 */
package app.ui;

public final class EmptyRuntimeException extends RuntimeException {
    public static final int $stable = 8;
}
