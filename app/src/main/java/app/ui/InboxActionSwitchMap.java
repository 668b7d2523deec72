/*
 * Fills one slot per BatchActionStatus ordinal with case numbers 1 to 5 in listing order; a
 * NoSuchFieldError at runtime just leaves that slot 0 and the remaining stores still run.
 */
package app.ui;

// Ordinal-to-case table for switches over BatchActionStatus.
public final class InboxActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$BatchActionStatus;

    static {
        int[] map = new int[BatchActionStatus.values().length];
        try {
            map[BatchActionStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BatchActionStatus.PART_SEEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BatchActionStatus.ALL_SEEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BatchActionStatus.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Traced: SENDING at ordinal 0 gets 5, FAILED at 1 gets 1, and SUCCESS at 2 gets 4, so
            // case numbers do not follow declaration order.
            map[BatchActionStatus.SENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BatchActionStatus = map;
    }
}
