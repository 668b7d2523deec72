/*
 * Builds a switch table over AuthType ordinals: AUTH_PHASE1 gives 1, AUTH_PHASE2 gives 2 and EMAIL
 * gives 3. Every other constant keeps 0, and each entry tolerates a missing constant.
 */
package app.ui;

// Ordinal lookup table for switches over AuthType
public final class AuthTypeSwitchMapE {
    public static final int[] $SwitchMap$app$ui$AuthType;

    static {
        int[] ordinals = new int[AuthType.values().length];
        try {
            ordinals[AuthType.AUTH_PHASE1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.AUTH_PHASE2.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AuthType.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$AuthType = ordinals;
    }
}
