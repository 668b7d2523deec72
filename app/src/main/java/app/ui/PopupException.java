/*
 * Checked exception type with no state of its own besides the constant $stable.
 */
package app.ui;

public final class PopupException extends Exception {
    public static final int $stable = 8;
}
