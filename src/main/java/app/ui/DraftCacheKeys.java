/*
 * Builds per-user cache keys for the draft and submitted effect lists by appending the current
 * user ID from the account service to a fixed prefix.
 */
package app.ui;

/**
 * Cache keys for the my-effects lists, suffixed with the current user ID.
 */
public final class DraftCacheKeys {

    public static String draftCacheKey() {
        String userId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();
        // A null ID becomes empty, so the key is the bare prefix rather than ending in the text
        // null.
        if (userId == null) {
            userId = "";
        }
        return StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                        .append("my_effects_draft_cache_key_")
                        .append(userId));
    }

    public static String submittedCacheKey() {
        String userId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();
        if (userId == null) {
            userId = "";
        }
        return StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                        .append("my_effects_submitted_cache_key_")
                        .append(userId));
    }
}
