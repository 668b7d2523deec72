/*
 * Array indexed by UserRole ordinal that maps ANCHOR, GUEST and AUDIENCE to 1, 2 and 3. Any other
 * role stays 0, as does a constant missing at runtime.
 */
package app.ui;

// Switch map from UserRole ordinals to case labels
public final class RoleSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$UserRole;

    static {
        int[] is = new int[UserRole.values().length];
        try {
            is[UserRole.ANCHOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserRole.GUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserRole.AUDIENCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$UserRole = is;
    }
}
