/*
 * Builds, once at class load, a table from each BulletinUpdateType ordinal to a case number from 1
 * to 12, for switch statements over that enum.
 */
package app.ui;

public final class BulletinEventTypeSwitchMap {
    // switch case label for each BulletinUpdateType ordinal
    public static final int[] $SwitchMap$app$ui$BulletinUpdateType;

    static {
        // Sized by the enum's current length; any constant not set below keeps 0, which matches
        // none of the case numbers.
        int[] iArr = new int[BulletinUpdateType.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant leaves that slot
        // at 0 and the rest are still filled.
        try {
            iArr[BulletinUpdateType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.LOAD_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.GENERATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.RESENT_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.PUBLISH_SUCCESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.PUBLISH_FAIL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.RESENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.FE_SINGLE_UPDATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.UPDATE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // For example, the slot at REVOKE's ordinal holds 10, so a switch over this table
            // takes case 10 for REVOKE.
            iArr[BulletinUpdateType.REVOKE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.DELETED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BulletinUpdateType.FE_DELETE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BulletinUpdateType = iArr;
    }
}
