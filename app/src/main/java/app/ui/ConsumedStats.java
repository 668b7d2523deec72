/*
 * Immutable pair of a total count and a consumed count, with value equality over both fields and a
 * readable string form.
 */
package app.ui;

public final class ConsumedStats {
    public final int total;
    public final int consumed;

    public ConsumedStats(int i, int i2) {
        total = i;
        consumed = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConsumedStats)) return false;
        ConsumedStats consumedStats = (ConsumedStats) obj;
        if (total != consumedStats.total) return false;
        return consumed == consumedStats.consumed;
    }

    @Override
    public final int hashCode() {
        // Combines the two counts as total*31+consumed; for total=3 and consumed=2 this gives 95,
        // so equal objects always hash alike.
        return total * 31 + consumed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The printed label reads VibeConsumedStats, not the class name.
        sb.append("VibeConsumedStats(total=");
        sb.append(total);
        sb.append(", consumed=");
        sb.append(consumed);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
