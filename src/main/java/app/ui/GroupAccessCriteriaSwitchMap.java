/*
 * Builds a lookup from GroupAccessCriteriaType ordinal to case numbers 1 through 7, in the order
 * campus verified, live team level, follow, subscribe, super fan, everyone, unknown. The array is
 * sized from values(), so it covers every ordinal, and any constant not listed here reads 0.
 */
package app.ui;

// Maps GroupAccessCriteriaType ordinals to switch case indices.
public final class GroupAccessCriteriaSwitchMap {
    public static final int[] $SwitchMap$app$ui$GroupAccessCriteriaType;

    static {
        // The case number is independent of the ordinal: if FOLLOW had ordinal 4, ordinals[4]
        // would become 3.
        int[] ordinals = new int[GroupAccessCriteriaType.values().length];
        try {
            ordinals[GroupAccessCriteriaType.GROUP_ACCESS_CRITERIA_TYPE_CAMPUS_VERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[GroupAccessCriteriaType.GROUP_ACCESS_CRITERIA_TYPE_LIVE_TEAM_LEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[GroupAccessCriteriaType.GROUP_ACCESS_CRITERIA_TYPE_FOLLOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[GroupAccessCriteriaType.GROUP_ACCESS_CRITERIA_TYPE_SUBSCRIBE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[GroupAccessCriteriaType.GROUP_ACCESS_CRITERIA_TYPE_SUPER_FAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[GroupAccessCriteriaType.GROUP_ACCESS_CRITERIA_TYPE_EVERYONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // UNKNOWN gets its own index 7, so a switch can tell it apart from an unmapped
            // constant at 0.
            ordinals[GroupAccessCriteriaType.GROUP_ACCESS_CRITERIA_TYPE_UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GroupAccessCriteriaType = ordinals;
    }
}
