/*
 * Immutable value holding a retry count, a retry interval and a pendingNoNet flag, with equality
 * and hashing over all three fields. The mask constructor lets a caller take a default value for
 * each field one by one. resetRetryCount makes a copy whose only change is a zero retry count.
 */
package app.ui;

public final class MutationParams {
    public final boolean pendingNoNet;
    public final int retryCount;
    public final long retryInterval;

    public MutationParams() {
        // Mask 7 sets all three bits, so the defaults are retryCount 0, retryInterval 3000 and
        // pendingNoNet false.
        this(0, false, 7);
    }

    public MutationParams(int retryCount, boolean pendingNoNet, int mask) {
        // Bit 1 forces retryCount to 0, bit 2 picks an interval of 3000 instead of 0, and bit 4
        // forces pendingNoNet to false. For example, (5, true, 2) gives (5, 3000, true) and (5,
        // true, 6) gives (5, 3000, false).
        this((mask & 1) != 0 ? 0 : retryCount, (mask & 2) != 0 ? 3000L : 0L, (mask & 4) != 0 ? false : pendingNoNet);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutationParams)) {
            return false;
        }
        MutationParams other = (MutationParams) obj;
        if (this.retryCount != other.retryCount || this.retryInterval != other.retryInterval || this.pendingNoNet != other.pendingNoNet) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, in the same field order that equals compares.
        return (((this.retryCount * 31) + ViewUtils5.hashLong(this.retryInterval)) * 31) + ViewUtils5.hashBoolean(this.pendingNoNet);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("MutationParams(retryCount=");
        newBuilder.append(this.retryCount);
        newBuilder.append(", retryInterval=");
        newBuilder.append(this.retryInterval);
        newBuilder.append(", pendingNoNet=");
        newBuilder.append(this.pendingNoNet);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    /**
     * The interval and flag are carried over and only the count drops to 0, which ends further
     * retries.
     */
    public static MutationParams resetRetryCount(MutationParams mutationParams) {
        return new MutationParams(0, mutationParams.retryInterval, mutationParams.pendingNoNet);
    }

    public MutationParams(int retryCount, long retryInterval, boolean pendingNoNet) {
        this.retryCount = retryCount;
        this.retryInterval = retryInterval;
        this.pendingNoNet = pendingNoNet;
    }
}
