/*
 * Builds, once at class load, a table from each EditMode7 ordinal to a fixed case number from 1 to
 * 8, which switch statements index instead of the ordinal itself.
 */
package app.ui;

public final class EditModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's length at runtime; any ordinal not set below stays 0, which matches
        // no case.
        int[] iArr = new int[EditMode7.values().length];
        try {
            // Each NoSuchFieldError catch lets the table still build when that constant is absent
            // at runtime; its slot just stays 0.
            iArr[EditMode7.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[EditMode7.MV_THEME.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[EditMode7.DUET.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[EditMode7.CUT_SAME.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[EditMode7.AUTO_CUT.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[EditMode7.UGC_TEMPLATE.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[EditMode7.AME_PUBLISH.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[EditMode7.COMMENT_IMAGE_EDIT.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
