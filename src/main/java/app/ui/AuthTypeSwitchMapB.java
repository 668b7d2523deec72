/*
 * Builds a switch table from AuthType ordinals to case numbers 1 through 8. It covers AUTH,
 * REC_POP, the three big-card variants, EMAIL and both auth phases.
 */
package app.ui;

// Ordinal lookup table for switches over AuthType
public final class AuthTypeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$AuthType;

    static {
        // The array is sized to the enum's constant count, so every ordinal is in range, and
        // unlisted constants keep 0.
        int[] ordinals = new int[AuthType.values().length];
        // Each assignment is wrapped so that a constant absent from the enum at run time raises
        // NoSuchFieldError. The error is swallowed and only that entry stays 0.
        try {
            ordinals[AuthType.AUTH.ordinal()] = 1;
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
        try {
            ordinals[AuthType.AUTH_PHASE1.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.AUTH_PHASE2.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.BIG_CARD.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$AuthType = ordinals;
    }
}
