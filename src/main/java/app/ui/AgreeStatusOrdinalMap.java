/*
 * Builds a fixed table, once at class initialization, that gives each AgreeStatus constant a
 * 1-based index in declaration order.
 */
package app.ui;

public final class AgreeStatusOrdinalMap {
    // Maps AgreeStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$AgreeStatus;

    static {
        // Sized from values(), so every ordinal is in range; any slot that is never assigned stays
        // 0.
        int[] ordinals = new int[AgreeStatus.values().length];
        try {
            // Each constant has its own try, so a NoSuchFieldError for one leaves only its slot at
            // 0; for example, Agree at ordinal 1 gets 2.
            ordinals[AgreeStatus.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AgreeStatus.Agree.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AgreeStatus.Reject.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AgreeStatus = ordinals;
    }
}
