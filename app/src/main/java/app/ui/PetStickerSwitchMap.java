/*
 * Maps StreakPetActionType ordinals to case numbers; only RefreshStickerSet gets 1, and every
 * other constant reads 0.
 */
package app.ui;

public final class PetStickerSwitchMap {
    public static final int[] $SwitchMap$app$ui$StreakPetActionType;

    static {
        int[] iArr = new int[StreakPetActionType.values().length];
        try {
            iArr[StreakPetActionType.StreakPetActionTypeRefreshStickerSet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StreakPetActionType = iArr;
    }
}
