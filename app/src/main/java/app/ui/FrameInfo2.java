/*
 * Pairs a dump time with a cold-start flag, and both fields feed equals and hashCode.
 */
package app.ui;

public final class FrameInfo2 {
    /**
     * Unlike coldStart this field is not final; changing it alters equality and the hash, so an
     * instance changed while it is a hash key can no longer be found.
     */
    public long dumpTime;
    public final boolean coldStart;

    public FrameInfo2(long dumpTime, boolean coldStart) {
        this.dumpTime = dumpTime;
        this.coldStart = coldStart;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FrameInfo2)) return false;
        FrameInfo2 other = (FrameInfo2) o;
        if (this.dumpTime != other.dumpTime) return false;
        if (this.coldStart != other.coldStart) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The dump time's hash is multiplied by 31 before the flag's hash is added, in the same
        // field order that equals uses.
        int result = ViewUtils5.hashLong(this.dumpTime);
        int boolHash = ViewUtils5.hashBoolean(this.coldStart);
        result = result * 31 + boolHash;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("FrameInfo(dumpTime=").append(this.dumpTime)
                .append(", coldStart=").append(this.coldStart)
                .append(')');
        return StringBuilderUtils.build(sb);
    }
}
