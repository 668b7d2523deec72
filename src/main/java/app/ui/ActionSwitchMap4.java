/*
 * Builds a lookup table once, at class load, from PostModeExitType ordinals to fixed case numbers
 * 1 to 9, so switches can branch on stable integers.
 */
package app.ui;

// Maps PostModeExitType ordinals to the case indices of switches over that enum.
public final class ActionSwitchMap4 {
    /**
     * Indexed by ordinal; an entry left at 0 means that constant has no case, while e.g. PULL_UP's
     * ordinal maps to 3.
     */
    public static final int[] $SwitchMap$app$ui$PostModeExitType;

    static {
        int[] map = new int[PostModeExitType.values().length];
        try {
            map[PostModeExitType.PULL_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PostModeExitType.SWIPE_DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PostModeExitType.PULL_UP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PostModeExitType.SLIDE_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PostModeExitType.SLIDE_RIGHT_FROM_IMAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PostModeExitType.BACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PostModeExitType.CLOSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PostModeExitType.TAP_PHOTO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PostModeExitType.BACK_USE_SWIPE_ANIM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PostModeExitType = map;
    }
}
