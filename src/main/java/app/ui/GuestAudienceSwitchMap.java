package app.ui;

// Switch map from UserRole ordinals to case labels, guest and audience only
public final class GuestAudienceSwitchMap {
    /**
     * ANCHOR is not mapped and stays 0. The guarded assignments leave a constant missing at
     * runtime at 0 instead of failing class initialisation.
     */
    public static final int[] $SwitchMap$app$ui$UserRole;

    static {
        int[] is = new int[UserRole.values().length];
        try {
            is[UserRole.GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserRole.AUDIENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$UserRole = is;
    }
}
