/*
 * Immutable holder for one long value, set once at construction.
 */
package app.ui;

public final class LongHolder {
    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
