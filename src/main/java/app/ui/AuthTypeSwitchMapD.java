/*
 * Builds a switch table from AuthType ordinals to case numbers 1 through 5: AUTH_PHASE1, REC_POP,
 * BIG_CARD_FYP, BIG_CARD_FRIENDS_FEED and EMAIL. AUTH_PHASE2 is not listed here.
 */
package app.ui;

// Ordinal lookup table for switches over AuthType
public final class AuthTypeSwitchMapD {
    public static final int[] $SwitchMap$app$ui$AuthType;

    static {
        // Unlisted constants stay 0 in this per-ordinal array. A missing constant's
        // NoSuchFieldError is caught so the remaining entries still fill.
        int[] ordinals = new int[AuthType.values().length];
        try {
            ordinals[AuthType.AUTH_PHASE1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.REC_POP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.BIG_CARD_FYP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.BIG_CARD_FRIENDS_FEED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.EMAIL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$AuthType = ordinals;
    }
}
