/*
 * Mutable holder of three boolean flags, tried, bound and triggered, all starting false and
 * writable directly through public fields. Equality and hashing read whatever values the flags
 * hold at call time.
 */
package app.ui;

public final class FcpDecisionState {
    public boolean triggered;

    public boolean bound;

    public boolean tried;

    /**
     * Sets every flag false; the no-arg constructor reaches this path by passing 0.
     */
    public FcpDecisionState(int i) {
        this.tried = false;
        this.bound = false;
        this.triggered = false;
    }

    public FcpDecisionState() {
        this(0);
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FcpDecisionState)) {
            return false;
        }
        FcpDecisionState fcpDecisionState = (FcpDecisionState) obj;
        if (this.tried != fcpDecisionState.tried) {
            return false;
        }
        if (this.bound != fcpDecisionState.bound) {
            return false;
        }
        return this.triggered == fcpDecisionState.triggered;
    }

    /**
     * Fold order is tried, bound, triggered: with their hashes t, b and g the result is t*961 +
     * b*31 + g, over the same fields equals compares.
     */
    public int hashCode() {
        return HashCodes.ofBoolean(this.triggered) + ((HashCodes.ofBoolean(this.bound) + (HashCodes.ofBoolean(this.tried) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("FcpDecisionState(tried=");
        sb.append(tried);
        sb.append(", bound=");
        sb.append(bound);
        sb.append(", triggered=");
        sb.append(triggered);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
