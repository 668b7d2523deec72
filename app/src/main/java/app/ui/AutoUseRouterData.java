/*
 * Value object wrapping one int position; equality, hash and string form depend only on that
 * position.
 */
package app.ui;

public final class AutoUseRouterData {

    public final int position;

    public AutoUseRouterData(int position) {
        this.position = position;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AutoUseRouterData)) return false;
        AutoUseRouterData that = (AutoUseRouterData) other;
        return this.position == that.position;
    }

    public int hashCode() {
        // The position itself serves as the hash, which stays consistent with equals comparing
        // only position.
        return position;
    }

    public String toString() {
        return "AutoUseRouterData(position=" + position + ')';
    }
}
