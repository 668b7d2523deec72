/*
 * Immutable holder for two boolean flags, both fixed in the constructor.
 */
package app.ui;

public final class FlagPair {
    public final boolean first;
    public final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
