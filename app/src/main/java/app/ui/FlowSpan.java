/*
 * Immutable value holding a flow id with start and end values. Equality, hashing and the printed
 * form are all built from the same three fields, so matching fields give equal, identically hashed
 * and identically printed instances.
 */
package app.ui;

public final class FlowSpan {
    public final long flowId;
    public final long startAt;
    public final long endAt;

    public FlowSpan(long flowId, long startAt, long endAt) {
        this.flowId = flowId;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowSpan)) {
            return false;
        }
        FlowSpan flowSpan = (FlowSpan) obj;
        // Field-by-field comparison of the three longs; startAt is not required to precede endAt.
        return this.flowId == flowSpan.flowId && this.startAt == flowSpan.startAt && this.endAt == flowSpan.endAt;
    }

    @Override
    public final int hashCode() {
        // Hashes are folded together with multiplier 31, and int overflow just wraps.
        return (((ViewUtils5.hashLong(this.flowId) * 31) + ViewUtils5.hashLong(this.startAt)) * 31) + ViewUtils5.hashLong(this.endAt);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        // Output reads SyeFlow(id=…, startAt=…, endAt=…), the same label FlowRange uses.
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
