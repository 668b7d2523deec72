/*
 * Finds the cached JSON metadata for a preloaded video, keyed by a scene string and a resource
 * URL, and judges whether such metadata is complete and consistent. getPreloadMetadata gets the
 * app context, asks PreloadCache for the cache file with the "json" extension, and reads it only
 * when that file exists. isMetadataValid runs its field checks in a fixed order and returns false
 * at the first one that fails, after building a message that names the bad field.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.minis.performance.video.MinisPreloadVideoMetadata;

import java.io.File;

public final class PreloadMetadataReader {

    public static final int NONE = 0;

    /**
     * Returns null when there is no app context or no existing cache file; otherwise returns
     * whatever PreloadCache.readMetadata yields for that file.
     */
    public static MinisPreloadVideoMetadata getPreloadMetadata(String scene, String url) {
        int logLevel = LogConfig.level;
        StringBuilderOpt.release(StringBuilderOpt.obtain().append("getPreloadVideoMetadataIfExists, clientKey:").append(scene).append(", resourceUrl:")
                .append(url));
        Context context = AppContextHolder7.getAppContext();
        if (context == null) {
            return null;
        }
        // A null file is handled the same way as a missing one, so callers see null in both cases.
        File file = PreloadCache.getCacheFile(context, scene, url, "json");
        if (file == null || !file.exists()) {
            return null;
        }
        return PreloadCache.readMetadata(file);
    }

    /**
     * The metadata argument must be non-null because its getters are called right away; a null
     * fileLength skips only the final size comparison.
     */
    public static boolean isMetadataValid(MinisPreloadVideoMetadata metadata, Long fileLength) {
        if (metadata.getTotalBytes() <= 0L) {
            int logLevel = LogConfig.level;
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("isMetaDataValid, invalid totalBytes:").append(metadata.getTotalBytes()));
            return false;
        }
        String contentRange = metadata.getContentRange();
        // An empty string fails the same way as null, here and in the string checks that follow.
        if (contentRange == null || contentRange.length() == 0) {
            int logLevel = LogConfig.level;
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("isMetaDataValid, invalid contentRange:").append(metadata.getContentRange()));
            return false;
        }
        String contentType = metadata.getContentType();
        if (contentType == null || contentType.length() == 0) {
            int logLevel = LogConfig.level;
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("isMetaDataValid, invalid contentType:").append(metadata.getContentType()));
            return false;
        }
        String videoType = metadata.getVideoType();
        if (videoType == null || videoType.length() == 0) {
            int logLevel = LogConfig.level;
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("isMetaDataValid, invalid videoType:").append(metadata.getVideoType()));
            return false;
        }
        String contentLength = metadata.getContentLength();
        if (contentLength == null || contentLength.length() == 0) {
            int logLevel = LogConfig.level;
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("isMetaDataValid, invalid contentLength:")
                    .append(metadata.getContentLength()));
            return false;
        }
        // The contentLength string and the numeric contentLengthInBytes are checked separately, so
        // a non-empty string alone does not pass.
        if (metadata.getContentLengthInBytes() <= 0L) {
            int logLevel = LogConfig.level;
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("isMetaDataValid, invalid contentLengthInBytes:")
                    .append(metadata.getContentLengthInBytes()));
            return false;
        }
        // For example, totalBytes 500 with contentLengthInBytes 1000 fails, while 1000 and 1000
        // passes.
        if (metadata.getTotalBytes() < metadata.getContentLengthInBytes()) {
            int logLevel = LogConfig.level;
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("isMetaDataValid, invalid totalBytes:")
                    .append(metadata.getTotalBytes()).append(", less than contentLengthInBytes:")
                    .append(metadata.getContentLengthInBytes()));
            return false;
        }
        // For example, a 800-byte file against contentLengthInBytes 1000 fails, and only an exact
        // match passes.
        if (fileLength != null && fileLength.longValue() != metadata.getContentLengthInBytes()) {
            int logLevel = LogConfig.level;
            StringBuilderOpt.release(StringBuilderOpt.obtain().append("isMetaDataValid, invalid contentLengthInBytes:")
                    .append(metadata.getContentLengthInBytes())
                    .append(", not match with videoFile length:").append(fileLength.longValue()));
            return false;
        }
        return true;
    }

}
