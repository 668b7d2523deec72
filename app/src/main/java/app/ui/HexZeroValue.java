/*
 * Stateless value whose instances are all equal, all hash to 0 and all print as "0x0".
 */
package app.ui;

public final class HexZeroValue {
    @Override
    public boolean equals(Object other) {
        return other instanceof HexZeroValue;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "0x0";
    }
}
