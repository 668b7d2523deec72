/*
 * Chooses an expand state from a total, a limit, the current count and a has-more flag.
 */
package app.ui;

public final class ExpandStatusResolver {

    public static ExpandStatus resolveStatus(int total, int limit, int currentCount, boolean hasMore) {
        // For example, total 10, limit 5, current 5 and hasMore true give a surplus of 5 and 0
        // remaining under the limit, so the result is STATUS_EXPAND. Total 8, limit 10, current 5
        // and no more give 3 against 5, so the result is STATUS_COLLAPSE.
        final int surplusCount = total - currentCount;
        final int newOffSetSurplusCount = limit - currentCount;
        if (surplusCount == 0) {
            return ExpandStatus.STATUS_INVISIBLE;
        } else if (surplusCount > 0 && newOffSetSurplusCount == 0 && hasMore) {
            return ExpandStatus.STATUS_EXPAND;
        } else if (surplusCount <= 0 || newOffSetSurplusCount <= 0) {
            return ExpandStatus.STATUS_INVISIBLE;
        } else if (surplusCount <= newOffSetSurplusCount && !hasMore) {
            return ExpandStatus.STATUS_COLLAPSE;
        } else if (surplusCount > newOffSetSurplusCount && hasMore) {
            return ExpandStatus.STATUS_EXPAND_MORE;
        }
        return ExpandStatus.STATUS_COLLAPSE;
    }
}
