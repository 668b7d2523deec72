/*
 * Wraps an int position and compares and hashes by that value alone. toString reports Center only
 * for 0 (CENTER) and End for every other value, so 1 and 7 both print as End.
 */
package app.ui;

public final class FabPosition {
    public static final int CENTER = 0;
    public final int value;

    public FabPosition(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.value;
        return (obj instanceof FabPosition) && i == ((FabPosition) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        if (this.value == CENTER) {
            return "FabPosition.Center";
        }
        return "FabPosition.End";
    }
}
