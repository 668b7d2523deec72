/*
 * Builds a fixed table, once at class initialization, that gives each OfflineReason constant a
 * 1-based index in declaration order.
 */
package app.ui;

public final class OfflineReasonOrdinalMap {
    // Maps OfflineReason ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$OfflineReason;

    static {
        // Sized from values(), so every ordinal is in range; any slot that is never assigned stays
        // 0.
        int[] ordinals = new int[OfflineReason.values().length];
        try {
            // Each constant has its own try, so a NoSuchFieldError for one leaves only its slot at
            // 0; for example, Dropped at ordinal 1 gets 2.
            ordinals[OfflineReason.Quit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OfflineReason.Dropped.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OfflineReason.BecomeAudience.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$OfflineReason = ordinals;
    }
}
