package app.ui;

import java.util.Arrays;

/**
 * Utility for generating per-user aweme cache database file names.
 */
public final class AwemeCacheFileNames {

    /**
     * One file per current user id; for example, id 42 gives aweme_cache_42.db.
     */
    public static String dbFileName() {
        return CommonUtils.formatString("aweme_cache_%s.db",
                Arrays.copyOf(new Object[]{((AccountUserServiceImpl) ServiceLocator.resolve()).getCurUserId()}, 1));
    }
}
