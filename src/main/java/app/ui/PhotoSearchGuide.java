/*
 * Decides from three stored preload values whether the photo-search new-user guide should appear;
 * the newUserGuideShown flag is not read here.
 */
package app.ui;

public final class PhotoSearchGuide {
    public static final PhotoSearchGuide INSTANCE = new PhotoSearchGuide();
    public static boolean newUserGuideShown;

    public static boolean shouldShowNewUserGuide() {
        PhotoSearchCache.INSTANCE.getClass();
        if (!PhotoSearchCache.getPreloadRepo().getBoolean("is_photo_search_new_user", true)) {
            return false;
        }
        if (PhotoSearchCache.getPreloadRepo().getBoolean("disable_photo_search_new_guide", false)) {
            return false;
        }
        // A missing close time reads as -1, which makes the elapsed span far beyond 30 days, so
        // the guide shows. Example: closed 29.9 days ago gives 29 after integer division, so the
        // result is false.
        long closedTime = PhotoSearchCache.getPreloadRepo().getLong("close_new_user_guide_recent_time", -1L);
        // At least 30 whole days since the guide was last closed
        return (System.currentTimeMillis() - closedTime) / 86400000L >= 30L;
    }
}
