/*
 * Builds a switch table from AuthType ordinals to case numbers 1 through 6. AUTH_PHASE1 and
 * AUTH_PHASE2 come first, then REC_POP, the two feed big-card variants and EMAIL.
 */
package app.ui;

// Ordinal lookup table for switches over AuthType
public final class AuthTypeSwitchMapC {
    public static final int[] $SwitchMap$app$ui$AuthType;

    static {
        // The array has one slot per AuthType constant. Constants not assigned below, such as AUTH
        // or BIG_CARD, keep 0. A constant that is absent at run time is skipped by its guard.
        int[] ordinals = new int[AuthType.values().length];
        try {
            ordinals[AuthType.AUTH_PHASE1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.AUTH_PHASE2.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.REC_POP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.BIG_CARD_FYP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.BIG_CARD_FRIENDS_FEED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.EMAIL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$AuthType = ordinals;
    }
}
