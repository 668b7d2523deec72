/*
 * Lookup table from JoinStatus ordinal to a case number for switches: CAN_JOIN is 1, NOT_QUALIFIED
 * 2, REQUEST_PENDING_APPROVAL 3 and FULL 4, and every other status stays 0.
 */
package app.ui;

public final class JoinStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[JoinStatus.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is caught and its slot simply
        // stays 0.
        try {
            mapping[JoinStatus.CAN_JOIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[JoinStatus.NOT_QUALIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[JoinStatus.REQUEST_PENDING_APPROVAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[JoinStatus.FULL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
