/*
 * Decides whether a video can be treated as cached. The cache can come from a media-loader .mdl
 * file named by fileKey under the cache root. When the high-rec experiment is on, it can also come
 * from a file recorded for videoKey in ExitStateStore. When the minimum-length experiment value is
 * positive, a found cache must also be long enough, which is checked by comparing both file
 * lengths with that threshold.
 */
package app.ui;

import android.text.TextUtils;

import java.io.File;

public final class CacheChecker {
    public static final CacheChecker INSTANCE = new CacheChecker();

    /**
     * Returns false for a null or empty fileKey, or when neither cache file exists. Otherwise it
     * returns true, unless a positive threshold exceeds both file lengths.
     */
    public static boolean isHighRecCached(CacheChecker checker, String videoKey, String fileKey) {
        checker.getClass();

        if (fileKey == null) {
            return false;
        }

        if (fileKey.length() == 0) {
            return false;
        }

        boolean isCacheHighRecVideo = ExperimentFlags7.isHighRecCacheEnabled();
        // The high-rec path counts only when its flag is on, videoKey is non-empty, and the
        // recorded path names an existing file.
        if (isCacheHighRecVideo && videoKey != null && videoKey.length() != 0 && videoKey.length() != 0) {
            String cachePath = ExitStateStore.getCachePath(videoKey);
            if (!TextUtils.isEmpty(cachePath) && new LocalFile(cachePath).exists()) {
                isCacheHighRecVideo = true;
            } else {
                isCacheHighRecVideo = false;
            }
        } else {
            isCacheHighRecVideo = false;
        }

        PlayerFactory.getInstance().getConfig().getClass();
        ScoreGroupManager.getInstance().getClass();

        String videoPath = CacheDirProvider.getRootDir();
        // The path is root, separator, media-loader cache directory name, separator, fileKey. For
        // example, a root of /data, a directory name of m and fileKey k1 give /data/m/k1, and .mdl
        // is then appended.
        StringBuilder mdlBuilder = StringBuilderUtils.newBuilder()
                .append(videoPath)
                .append(File.separator)
                .append(LoaderType.MediaLoader.getCacheDirName())
                .append(File.separator)
                .append(fileKey);

        String mdlPath = StringBuilderUtils.build(mdlBuilder);
        StringBuilder fullMdlBuilder = StringBuilderUtils.newBuilder()
                .append(mdlPath)
                .append(".mdl");
        String fullMdlPath = StringBuilderUtils.build(fullMdlBuilder);

        boolean mdlExists = new LocalFile(fullMdlPath).exists();

        // Neither file present means not cached, so the length check is skipped.
        if (mdlExists || isCacheHighRecVideo) {
            DeferredValue2 threshold = ExperimentFlags7.minCacheLength;
            // A threshold of zero or less disables the length check, and the result is true.
            if (((Number) threshold.getValue()).intValue() > 0) {
                int mdlLength = 0;
                if (mdlExists) {
                    StringBuilder mdlPathBuilder = StringBuilderUtils.newBuilder();
                    String defaultDir = CacheDirProvider.getRootDir();
                    String formattedMdlDir = null;

                    String p1;
                    String p2;
                    String p3;
                    // The .mdl path is rebuilt with the same concatenation. If the root is null,
                    // formattedMdlDir stays null and StringBuilder appends it as the text null.
                    if (defaultDir != null
                            && (p1 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(defaultDir).append(File.separator))) != null
                            && (p2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(p1).append(LoaderType.MediaLoader.getCacheDirName()))) != null
                            && (p3 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(p2).append(File.separator))) != null) {
                        formattedMdlDir = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(p3).append(fileKey));
                    }

                    String resolvedMdlPath = StringBuilderUtils.build(
                            mdlPathBuilder.append(formattedMdlDir).append(".mdl")
                    );

                    LocalFile mdlFile = new LocalFile(resolvedMdlPath);
                    // The long file length is narrowed to int, so lengths beyond the int range
                    // wrap.
                    mdlLength = (int) mdlFile.length();
                }

                String videoCachePath = ExitStateStore.getCachePath(videoKey);
                long cacheFileLength = 0L;
                // The recorded file's length is read only on the high-rec path; otherwise it stays
                // 0.
                if (isCacheHighRecVideo && !TextUtils.isEmpty(videoCachePath)) {
                    LocalFile cacheFile = new LocalFile(videoCachePath);
                    cacheFileLength = cacheFile.length();
                }

                int thresholdValue = ((Number) threshold.getValue()).intValue();
                StringBuilder uuidBuilder = StringBuilderUtils.newBuilder()
                        .append("isCacheHighRecVideo, aid:")
                        .append((String) null)
                        .append(", fileKey:")
                        .append(fileKey)
                        .append(", mdlLength:")
                        .append(mdlLength)
                        .append(", fileLength: ")
                        .append(cacheFileLength)
                        .append(", expLength: ")
                        .append(thresholdValue);
                StringBuilderUtils.build(uuidBuilder);

                // Rejected only when both lengths fall below the threshold. For example, with
                // threshold 1000, mdlLength 400 and cacheFileLength 1200, the video still counts
                // as cached.
                if (thresholdValue >= 0 && mdlLength < thresholdValue && cacheFileLength < thresholdValue) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }
}
