/*
 * Builds a switch table from AuthType ordinals to case numbers: AUTH_FB gives 1, AUTH_CONTACT
 * gives 2 and REC_POP gives 3. Every other constant stays 0. Each entry is guarded, so a constant
 * missing at run time is skipped.
 */
package app.ui;

// Ordinal lookup table for switches over AuthType
public final class AuthTypeSwitchMapA {
    public static final int[] $SwitchMap$app$ui$AuthType;

    static {
        int[] ordinals = new int[AuthType.values().length];
        try {
            ordinals[AuthType.AUTH_FB.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.AUTH_CONTACT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.REC_POP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$AuthType = ordinals;
    }
}
