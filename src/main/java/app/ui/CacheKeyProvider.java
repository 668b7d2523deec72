/*
 * Builds a per-user cache key by appending the current account's user id to key_cache_aweme_; a
 * user id of 42 gives key_cache_aweme_42.
 */
package app.ui;

public final class CacheKeyProvider {
    public static final CacheKeyProvider INSTANCE = new CacheKeyProvider();

    public static String getCacheKey() {
        // Called before ServiceLocator31.INSTANCE is read; keep that order.
        ServiceLocator31.ensureInitialized();
        String curUserId = ServiceLocator31.INSTANCE.getAccountService().getCurUserId();
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("key_cache_aweme_");
        // A null user id is appended as the text null.
        newBuilder.append(curUserId);
        return StringBuilderUtils.release(newBuilder);
    }
}
