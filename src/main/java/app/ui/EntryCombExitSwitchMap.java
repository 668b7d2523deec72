/*
 * Maps GiftTrayAnimationType ordinals to case numbers for a switch covering ENTRY as 1, COMB as 2
 * and EXIT as 3. FIRST and SHOW keep 0, so a switch built on this table reaches its default branch
 * for them.
 */
package app.ui;

public final class EntryCombExitSwitchMap {
    public static final int[] $SwitchMap$X$GiftTrayAnimationType;

    static {
        int[] iArr = new int[GiftTrayAnimationType.values().length];
        try {
            iArr[GiftTrayAnimationType.ENTRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftTrayAnimationType.COMB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftTrayAnimationType.EXIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$GiftTrayAnimationType = iArr;
    }
}
