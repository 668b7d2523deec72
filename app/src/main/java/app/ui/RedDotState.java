/*
 * Mutable pair of a red-dot flag and a count, both public and starting at false and 0; equality
 * and hash read their current values.
 */
package app.ui;

public final class RedDotState {
    public boolean redDot = false;

    public int count = 0;

    public RedDotState(int i) {
    }

    public RedDotState() {
        this(0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedDotState)) {
            return false;
        }
        RedDotState state = (RedDotState) obj;
        if (this.redDot != state.redDot) {
            return false;
        }
        return this.count == state.count;
    }

    /**
     * Flag hash times 31 plus the count, since Integer.hashCode returns its argument; e.g. a count
     * of 5 adds 5.
     */
    public int hashCode() {
        return (HashCodes.ofBoolean(this.redDot) * 31) + Integer.hashCode(this.count);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("State(redDot=");
        sb.append(redDot);
        sb.append(", count=");
        sb.append(count);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
