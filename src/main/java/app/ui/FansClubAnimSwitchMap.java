/*
 * Builds a lookup from FansClubAnimType ordinal to case number 1 or 2 for two animation types,
 * leaving every other ordinal 0. A constant that is absent at runtime throws NoSuchFieldError,
 * which is caught and skipped.
 */
package app.ui;

public final class FansClubAnimSwitchMap {
    public static final int[] $SwitchMap$app$ui$FansClubAnimType;

    static {
        int[] animTypes = new int[FansClubAnimType.values().length];
        try {
            animTypes[FansClubAnimType.FANS_CLUB_ANIM_ABOUT_TO_UPGRADE_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            animTypes[FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FansClubAnimType = animTypes;
    }
}
