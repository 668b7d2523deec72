/*
 * Mutable int box that holders share by reference and update in place.
 */
package app.ui;

public final class IntHolder4 {
    public int value;

    public IntHolder4(final int value) {
        this.value = value;
    }
}
