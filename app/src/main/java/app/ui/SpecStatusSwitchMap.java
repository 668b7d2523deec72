/*
 * Maps SpecStatus ordinals to case numbers: RULE_RUN to 1, RULE_RESULT to 2, and every other
 * status to 0.
 */
package app.ui;

public final class SpecStatusSwitchMap {
    public static final int[] ORDINAL_MAP;

    static {
        int[] iArr = new int[SpecStatus.values().length];
        iArr[SpecStatus.SPEC_STATUS_RULE_RUN.ordinal()] = 1;
        iArr[SpecStatus.SPEC_STATUS_RULE_RESULT.ordinal()] = 2;
        ORDINAL_MAP = iArr;
    }
}
