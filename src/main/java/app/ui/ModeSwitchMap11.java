/*
 * Builds a lookup from WishesEntryType ordinal to switch case numbers 1 to 3 for three constants.
 * Other ordinals stay 0, and a constant missing at run time is skipped through NoSuchFieldError.
 */
package app.ui;

public final class ModeSwitchMap11 {
    public static final int[] $SwitchMap$X$WishesEntryType;

    static {
        int[] iArr = new int[WishesEntryType.values().length];
        try {
            iArr[WishesEntryType.PLAYBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WishesEntryType.VIEWER_WISHES.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WishesEntryType.VIEWER_WISHES_MOS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$X$WishesEntryType = iArr;
    }
}
