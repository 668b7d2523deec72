/*
 * Wraps a single int that is set once in the constructor and never changes.
 */
package app.ui;

public final class IntValueHolder {
    public final int value;
    public IntValueHolder(int i) {
        this.value = i;
    }
}
