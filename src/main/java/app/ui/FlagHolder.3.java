/*
 * Immutable holder for one boolean fixed at construction.
 */
package app.ui;

public final class FlagHolder {
    public final boolean value;

    public FlagHolder(boolean z) {
        this.value = z;
    }
}
