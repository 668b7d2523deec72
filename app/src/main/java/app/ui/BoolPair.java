/*
 * Immutable pair of two boolean values, both set at construction.
 */
package app.ui;

public final class BoolPair {
    public final boolean first;
    public final boolean second;

    public BoolPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
