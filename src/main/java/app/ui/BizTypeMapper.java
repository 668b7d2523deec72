/*
 * Maps a guide business type string to its cached trigger preference. Only three types have one,
 * and any other string yields null.
 */
package app.ui;

public final class BizTypeMapper {

    public static final int NONE = 0;

    /**
     * Switching on a null string throws NullPointerException, so callers must pass a non-null
     * type.
     */
    public static Preference<?> fromBizType(String bizType) {
        switch (bizType) {
            case "capsule":
                return UserLevelCacheKeys.fansClubEntranceTriggerCacheCapsule;
            case "publish_screen":
                return UserLevelCacheKeys.fansClubEntranceTriggerCachePublishScreen;
            case "guide_gift_bubble":
                return UserLevelCacheKeys.fansClubEntranceGuideBubbleCache;
            default:
                return null;
        }
    }
}
