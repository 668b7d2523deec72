/*
 * Immutable wrapper holding a single boolean fixed at construction.
 */
package app.ui;

public final class BooleanHolder2 {
    public final boolean value;

    public BooleanHolder2(boolean value) {
        this.value = value;
    }
}
