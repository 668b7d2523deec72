/*
 * Checked exception that carries a fixed message and no cause.
 */
package app.ui;

public final class EmptyProductInfoException extends Exception {
    public EmptyProductInfoException() {
        super("Empty product info");
    }
}
