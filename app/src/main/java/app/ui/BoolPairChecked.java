/*
 * Immutable pair of two boolean flags, set by the two-argument constructor.
 */
package app.ui;

public final class BoolPairChecked {
    public final boolean flagA;
    public final boolean flagB;

    public BoolPairChecked(boolean flagA, boolean flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public BoolPairChecked() {
        throw null;
    }
}
