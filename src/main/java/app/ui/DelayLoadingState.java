/*
 * Loading state built on ValueHolder9 with Unit as its held value. The only constructor always
 * sets enableDelay to true, so equals, hashCode and toString in practice differ only by
 * delayMillis. Two instances with the same delay compare equal.
 */
package app.ui;

import kotlin.Unit;

/**
 * A loading state carrying {@link #enableDelay} and a delay of
 * {@link #delayMillis} milliseconds.
 */
public final class DelayLoadingState extends ValueHolder9<Unit> {

    public final boolean enableDelay;
    public final long delayMillis;

    public DelayLoadingState(long delayMillis) {
        super(Unit.INSTANCE);
        this.enableDelay = true;
        this.delayMillis = delayMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DelayLoadingState)) {
            return false;
        }
        DelayLoadingState other = (DelayLoadingState) obj;
        if (this.enableDelay != other.enableDelay) {
            return false;
        }
        return this.delayMillis == other.delayMillis;
    }

    @Override
    public final int hashCode() {
        // Combines the flag hash and the delay hash with the usual multiplier of 31, covering the
        // same two fields that equals compares.
        return ViewUtils5.hashBoolean(this.enableDelay) * 31
                + ViewUtils5.hashLong(this.delayMillis);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("DelayLoading(enableDelay=");
        sb.append(this.enableDelay);
        sb.append(", delayMillis=");
        sb.append(this.delayMillis);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
