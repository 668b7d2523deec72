/*
 * Immutable value holding three per-session counters (pv, buyNowCount, atcCount), with a masked
 * copy helper and equality, hashing and string form all based on those three fields.
 */
package app.ui;

public final class PdpSessionMetrics {
    public final int pv;
    public final int buyNowCount;
    public final int atcCount;

    public PdpSessionMetrics(int pv, int buyNowCount, int atcCount) {
        this.pv = pv;
        this.buyNowCount = buyNowCount;
        this.atcCount = atcCount;
    }

    /**
     * No-argument form starts every counter at zero.
     */
    public PdpSessionMetrics() {
        this(0, 0, 0);
    }

    // Each set bit of mask keeps the corresponding value of metrics instead of the given one
    public static PdpSessionMetrics copy(PdpSessionMetrics metrics, int pv, int buyNowCount, int atcCount, int mask) {
        // Bit 1 picks pv, bit 2 buyNowCount and bit 4 atcCount; for example, mask 5 keeps pv and
        // atcCount from metrics and takes the given buyNowCount. metrics is read only for set
        // bits, so mask 0 never touches it.
        int newPv = (mask & 1) != 0 ? metrics.pv : pv;
        int newBuyNowCount = (mask & 2) != 0 ? metrics.buyNowCount : buyNowCount;
        int newAtcCount = (mask & 4) != 0 ? metrics.atcCount : atcCount;
        return new PdpSessionMetrics(newPv, newBuyNowCount, newAtcCount);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdpSessionMetrics)) {
            return false;
        }
        PdpSessionMetrics other = (PdpSessionMetrics) o;
        if (pv != other.pv) {
            return false;
        }
        if (buyNowCount != other.buyNowCount) {
            return false;
        }
        return atcCount == other.atcCount;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, so (1, 2, 3) gives (1*31+2)*31+3 = 1026; objects
        // that are equal always hash equal.
        return (pv * 31 + buyNowCount) * 31 + atcCount;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderPool and is handed back through release, whose
        // result is the returned text.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("PdpSessionMetrics(pv=").append(pv)
                .append(", buyNowCount=").append(buyNowCount).append(", atcCount=").append(atcCount).append(')'));
    }
}
