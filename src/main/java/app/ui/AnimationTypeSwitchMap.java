/*
 * Builds a table that turns each GiftTrayAnimationType ordinal into a fixed case number from 1 to
 * 5, so a switch can branch on stable numbers.
 */
package app.ui;

public final class AnimationTypeSwitchMap {
    public static final int[] $SwitchMap$X$GiftTrayAnimationType;

    static {
        // Sized to the enum's current constant count, so any constant not assigned below keeps 0.
        int[] iArr = new int[GiftTrayAnimationType.values().length];
        // Each assignment has its own try, so a constant absent from the loaded enum throws
        // NoSuchFieldError, which is swallowed while the other entries are still set.
        try {
            iArr[GiftTrayAnimationType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftTrayAnimationType.ENTRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftTrayAnimationType.COMB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftTrayAnimationType.SHOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftTrayAnimationType.EXIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$GiftTrayAnimationType = iArr;
    }
}
