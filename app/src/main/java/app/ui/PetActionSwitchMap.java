/*
 * Maps StreakPetActionType ordinals to case numbers: RefreshStreakInfo gives 1, RefreshStickerSet
 * gives 2, and any other constant reads 0.
 */
package app.ui;

public final class PetActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$StreakPetActionType;

    static {
        int[] iArr = new int[StreakPetActionType.values().length];
        // Each slot is set in its own try, so a NoSuchFieldError leaves just that entry at 0.
        try {
            iArr[StreakPetActionType.StreakPetActionTypeRefreshStreakInfo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreakPetActionType.StreakPetActionTypeRefreshStickerSet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StreakPetActionType = iArr;
    }
}
