/*
 * Mutable int box whose value starts at 0.
 */
package app.ui;

public final class IntHolder2 {
    public int value;
}
