/*
 * Builds two lookup tables that turn enum ordinals into small case numbers, one for entrance types
 * and one for guide animation types. Ordinals not listed stay 0.
 */
package app.ui;

public final class FansClubSwitchMaps {
    /**
     * Indexed by FansClubEntranceType ordinal. It holds 1 to 4 for the four listed entrance types
     * and 0 for any other.
     */
    public static final int[] $SwitchMap$app$ui$FansClubEntranceType;
    /**
     * Indexed by FansClubAnimType ordinal. It holds 1 to 6 for the six guide and super fan
     * animation types and 0 otherwise.
     */
    public static final int[] $SwitchMap$app$ui$FansClubAnimType;

    static {
        int[] entranceTypes = new int[FansClubEntranceType.values().length];
        // Each store is wrapped on its own, so a constant missing at runtime leaves only its slot
        // at 0 and the rest still fill. For example, FANS_CLUB_UNJOIN's slot reads 3.
        try {
            entranceTypes[FansClubEntranceType.FANS_CLUB_JOINED_ANIM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            entranceTypes[FansClubEntranceType.FANS_CLUB_JOINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            entranceTypes[FansClubEntranceType.FANS_CLUB_UNJOIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            entranceTypes[FansClubEntranceType.FANS_CLUB_ANCHOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FansClubEntranceType = entranceTypes;
        int[] animTypes = new int[FansClubAnimType.values().length];
        try {
            animTypes[FansClubAnimType.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            animTypes[FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TEXT_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            animTypes[FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            animTypes[FansClubAnimType.FANS_CLUB_ANIM_GUIDE_FILE_ANIM_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            animTypes[FansClubAnimType.FANS_CLUB_ANCHOR_NEW_SUPER_FANS_ANIM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            animTypes[FansClubAnimType.SUPER_FANS_GUIDE_ANIM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FansClubAnimType = animTypes;
    }
}
