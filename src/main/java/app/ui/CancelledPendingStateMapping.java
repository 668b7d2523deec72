/*
 * Static lookup table that turns a PaymentStatus ordinal into a small case number, so code can
 * switch on the enum.
 */
package app.ui;

// Ordinal-to-case table used by switches over PaymentStatus.
public final class CancelledPendingStateMapping {
    /**
     * Indexed by ordinal: CANCELLED gives 1, PENDING gives 2, and every other constant stays 0.
     */
    public static final int[] $SwitchMap$app$ui$PaymentStatus;

    static {
        // Sized to the live enum count, so any constant's ordinal is a valid index.
        int[] mapping = new int[PaymentStatus.values().length];
        try {
            // NoSuchFieldError is swallowed so that a missing constant leaves its slot at 0
            // instead of failing class setup; for example, if CANCELLED has ordinal 2, then
            // mapping[2] becomes 1.
            mapping[PaymentStatus.CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PaymentStatus = mapping;
    }
}
