/*
 * Abstract base exposing a final int value that its constructor always sets to 0.
 */
package app.ui;

public abstract class IntValueBase {

    public final int value;

    public IntValueBase() {
        this.value = 0;
    }

    public int getValue() {
        return this.value;
    }
}
