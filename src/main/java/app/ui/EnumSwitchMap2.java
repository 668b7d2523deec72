/*
 * Builds two static int tables at class load, each mapping an enum ordinal to a small case number;
 * ordinals that are not listed stay at 0.
 */
package app.ui;

/* Ordinal lookup tables used by switch statements over ItemType and RecentActivityType. */
public final class EnumSwitchMap2 {
    public static final int[] itemTypeSwitchMap;
    public static final int[] recentActivityTypeSwitchMap;

    static {
        // This table is filled by fixed positions rather than ordinal() lookups, so it assumes at
        // least nine ItemType constants in this order; for example, ordinal 7 maps to 4 and
        // ordinal 3 maps to 5.
        int[] itemTypeMap = new int[ItemType.values().length];
        try {
            itemTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeMap[7] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeMap[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeMap[8] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeMap[4] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeMap[5] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeMap[6] = 9;
        } catch (NoSuchFieldError e) {
        }
        itemTypeSwitchMap = itemTypeMap;
        int[] activityTypeMap = new int[RecentActivityType.values().length];
        // Only POST and REPOST get cases 1 and 2; every other RecentActivityType stays 0.
        try {
            activityTypeMap[RecentActivityType.RECENT_ACTIVITY_POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            activityTypeMap[RecentActivityType.RECENT_ACTIVITY_REPOST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        recentActivityTypeSwitchMap = activityTypeMap;
    }
}
