package app.ui;

import com.ss.android.ugc.aweme.services.dm.DMPublishService;
import com.ss.android.ugc.aweme.services.dm.ICreativePathServiceProxy;

/**
 * Draft media path cleanup.
 */
public final class DmDraftCleaner {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes the draft-relative path under the cache root, the creative root and
     * the persistent root to {@code CursorCloser.closeQuietly}.
     *
     * @param relativePath the draft-relative file path
     * @return true if no step threw an exception
     */
    public static boolean createdSource(String relativePath) {
        // Fetched outside the try, so a failure to get the service reaches the caller instead of
        // returning false.
        ICreativePathServiceProxy creativePathService =
                DMPublishService.INSTANCE.creativePathServiceProxy();
        try {
            String cacheRoot = creativePathService.getCacheRoot();
            // Root and path are joined with no separator added, so relativePath must bring its own
            // leading separator when a root has no trailing one.
            CursorCloser.closeQuietly(
                    StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder().append(cacheRoot).append(relativePath)));

            String creativeRoot = creativePathService.getCreativeRoot();
            CursorCloser.closeQuietly(
                    StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder().append(creativeRoot).append(relativePath)));

            String persistentRoot = creativePathService.getPersistentRoot();
            CursorCloser.closeQuietly(
                    StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder().append(persistentRoot).append(relativePath)));

            return true;
        } catch (Exception e) {
            // A throw at any root skips the roots after it, and the caller learns only that some
            // step failed.
            return false;
        }
    }
}
