/*
 * Immutable triple of flags: whether a day is finished, the multi-day flag, and whether the cycle
 * is finished. equals and hashCode use all three, so it can serve as a map key or set member.
 */
package app.ui;

public final class FinishState {
    public final boolean dayFinished;
    public final boolean isMultiDay;
    public final boolean cycleFinished;

    public FinishState(boolean dayFinished, boolean isMultiDay, boolean cycleFinished) {
        this.dayFinished = dayFinished;
        this.isMultiDay = isMultiDay;
        this.cycleFinished = cycleFinished;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FinishState)) return false;
        FinishState f = (FinishState) other;
        if (this.dayFinished != f.dayFinished) return false;
        if (this.isMultiDay != f.isMultiDay) return false;
        return this.cycleFinished == f.cycleFinished;
    }

    @Override
    public final int hashCode() {
        // Combines the three flag hashes as (a * 31 + b) * 31 + c in field order, matching the
        // fields that equals checks.
        return (HashCodes.ofBoolean(dayFinished) * 31 + HashCodes.ofBoolean(isMultiDay)) * 31
                + HashCodes.ofBoolean(cycleFinished);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("FinishState(dayFinished=");
        builder.append(dayFinished);
        builder.append(", isMultiDay=");
        builder.append(isMultiDay);
        builder.append(", cycleFinished=");
        builder.append(cycleFinished);
        builder.append(')');
        return StringBuilderPool.release(builder);
    }
}
