/*
 * Holds a fixed state, from and to triple plus mutable navigation fields. Equality, hashing and
 * the string form use only the triple, so two wrappers with different navigating or index values
 * still compare equal.
 */
package app.ui;

public final class SwapStateWrapper {
    public final int from;
    public final int state;
    public final int to;
    public boolean navigating;
    public int previousIndex;
    public int pendingIndex;

    public SwapStateWrapper(int state, int from, int to) {
        this.state = state;
        this.from = from;
        this.to = to;
        // -1 marks previousIndex and pendingIndex as unset until other code assigns an index.
        this.previousIndex = -1;
        this.pendingIndex = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwapStateWrapper)) {
            return false;
        }
        SwapStateWrapper other = (SwapStateWrapper) obj;
        if (this.state != other.state) {
            return false;
        }
        if (this.from != other.from) {
            return false;
        }
        return this.to == other.to;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so equal objects hash alike; state 1,
        // from 2, to 3 gives (31+2)*31+3 = 1026.
        return (((this.state * 31) + this.from) * 31) + this.to;
    }

    @Override
    public final String toString() {
        int i = this.to;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SwapStateWrapper(state=").append(this.state).append(", from=").append(this.from).append(", to=").append(i).append(')'));
    }
}
