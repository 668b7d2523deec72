/*
 * Immutable pair of boolean flags, prevHasMore and nextHasMore, with value equality, a hash built
 * from both, and a readable toString; the masked constructor lets a caller force either flag to
 * false.
 */
package app.ui;

public final class LoadingState7 {
    public final boolean nextHasMore;
    public final boolean prevHasMore;

    public LoadingState7() {
        // Mask 3 sets both bits, so this instance always has both flags false.
        this(false, false, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadingState7) {
                LoadingState7 loadingState7 = (LoadingState7) obj;
                // Two states are equal only when both flags match; the identity check above
                // already returns true for the same object.
                if (!(this.prevHasMore == loadingState7.prevHasMore && this.nextHasMore == loadingState7.nextHasMore)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two flags with the usual multiplier 31, with prevHasMore weighted first, so
        // equal states hash equally.
        return (ViewUtils5.booleanHash(this.prevHasMore) * 31) + ViewUtils5.booleanHash(this.nextHasMore);
    }

    @Override
    public final String toString() {
        // The builder is taken from StringBuilderPool and the finished text is what release
        // returns.
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("LoadingState(prevHasMore=");
        sb.append(this.prevHasMore);
        sb.append(", nextHasMore=");
        sb.append(this.nextHasMore);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    public LoadingState7(boolean prevHasMore, boolean nextHasMore) {
        this.prevHasMore = prevHasMore;
        this.nextHasMore = nextHasMore;
    }

    /** Bit 0 of the mask defaults prevHasMore, bit 1 defaults nextHasMore. */
    public LoadingState7(boolean prevHasMore, boolean nextHasMore, int mask) {
        // Example: mask 2 with (true, true) gives prevHasMore true and nextHasMore false; mask 0
        // keeps both arguments.
        this((mask & 1) != 0 ? false : prevHasMore, (mask & 2) != 0 ? false : nextHasMore);
    }
}
