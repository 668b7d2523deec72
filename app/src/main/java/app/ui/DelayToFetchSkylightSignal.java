/*
 * Immutable signal carrying a delay in milliseconds. Equality compares the raw long, and the hash
 * comes from ViewUtils5.hashLong, so equal delays yield equal hashes.
 */
package app.ui;

public final class DelayToFetchSkylightSignal {
    public final long delayMills;

    public DelayToFetchSkylightSignal(long delayMills) {
        this.delayMills = delayMills;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DelayToFetchSkylightSignal)) {
            return false;
        }
        // The comparison is exact, with no clamping: 0 and any negative delay stay distinct
        // values.
        return this.delayMills == ((DelayToFetchSkylightSignal) other).delayMills;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashLong(this.delayMills);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DelayToFetchSkylightSignal(delayMills=").append(this.delayMills).append(')'));
    }
}
