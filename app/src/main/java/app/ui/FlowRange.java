/*
 * Immutable value holding a flow id with start and end values. equals, hashCode and toString all
 * read the same three fields, so two instances with equal fields compare equal, hash alike and
 * print alike.
 */
package app.ui;

public final class FlowRange {
    public final long flowId;
    public final long startAt;
    public final long endAt;

    public FlowRange(long flowId, long startAt, long endAt) {
        this.flowId = flowId;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowRange)) {
            return false;
        }
        FlowRange flowRange = (FlowRange) obj;
        // Exact comparison of all three longs; no ordering between startAt and endAt is checked or
        // required.
        return this.flowId == flowRange.flowId && this.startAt == flowRange.startAt && this.endAt == flowRange.endAt;
    }

    @Override
    public final int hashCode() {
        // Combines the three per-field hashes with the multiplier 31; int overflow simply wraps
        // around.
        return (((ViewUtils5.hashLong(this.flowId) * 31) + ViewUtils5.hashLong(this.startAt)) * 31) + ViewUtils5.hashLong(this.endAt);
    }

    @Override
    public final String toString() {
        // Prints as SyeFlow(id=1, startAt=2, endAt=3) for fields 1, 2 and 3.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("SyeFlow(");
        builder.append("id=");
        builder.append(this.flowId);
        builder.append(", ");
        builder.append("startAt=");
        builder.append(this.startAt);
        builder.append(", ");
        builder.append("endAt=");
        builder.append(this.endAt);
        builder.append(')');
        return StringBuilderUtils.builderToString(builder);
    }
}
