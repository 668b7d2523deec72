/*
 * Immutable holder for one boolean value, set once at construction.
 */
package app.ui;

public final class BoolHolder {
    public final boolean value;

    public BoolHolder(boolean value) {
        this.value = value;
    }
}
