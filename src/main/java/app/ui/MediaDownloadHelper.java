/*
 * Places media files into per-creation working directories for story sharing. The avatar path is
 * computed and returned at once, while a background image request writes the PNG there later
 * through a save callback. The source cover is found in three tiers: a local or content path, then
 * the image cache, then a remote download whose callback signals a latch. For that last tier the
 * calling thread waits up to ten seconds. All progress goes through one static log method with a
 * fixed prefix.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 负责媒体文件下载和保存的工具类
 */
public final class MediaDownloadHelper {

    public static void log(String str) {
        ToolsLog.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MediaDownloadHelper->").append(str)));
    }

    /**
     * Returns an empty string when the new canvas style is off. Otherwise the path comes back
     * before the download finishes, so the file may not exist yet, and it is returned even when
     * the author has no avatar URL and nothing will be written. Example: uid 42 gives
     * profile-avatar-uid-42.png in the share-to-story directory.
     */
    public final String downloadShareAvatar(Context context, CreativeInfo creativeInfo, ForwardMedia forwardMedia, CanvasStickerConfig canvasStickerConfig) {
        if (!canvasStickerConfig.getUseCanVasNewStyle()) {
            return "";
        }
        PathService pathService = ServiceLocator.getInstance().getAppServices().getPathService();
        String resolvePath = pathService.resolvePath(creativeInfo, PathType.SHARE_T0_STORY, "", true);
        String uid = forwardMedia.getAuthor().getUid();
        LocalFile localFile = new LocalFile(resolvePath, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("profile-avatar-uid-").append(uid).append(".png")));
        String path = localFile.getPath();
        UrlModel avatarURL = forwardMedia.getAuthor().getAvatarURL();
        if (avatarURL != null) {
            LightenImageRequestBuilder newRequest = ImageRequestFactory.newRequest(ImageUrlModelsKt.toImageUrlModel(avatarURL));
            newRequest.setTag("ShareStoryGenerateTask");
            newRequest.context = context;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            newRequest.bitmapConfig = config;
            newRequest.prefetchWithListener(new AvatarSaveCallback(path, this));
        }
        return path;
    }

    /**
     * Returns the destination path once a copy or download has produced the file there, or an
     * empty string when the remote download fails or times out.
     */
    public final String resolveSourceCover(String str, CreativeInfo creativeInfo, ForwardMedia forwardMedia) {
        String resolvePath = ServiceLocator.getInstance().getAppServices().getPathService().resolvePath(creativeInfo, PathType.CANVAS, "", true);
        // The file name comes from the first source cover entry, made safe for the file system. An
        // empty list falls back to an empty name before sanitizing.
        String firstOrNull = ListUtils.firstOrNull(forwardMedia.getVideo().getSourceCoverList());
        if (firstOrNull == null) {
            firstOrNull = "";
        }
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(resolvePath).append(FileNameUtils.toSafeName(firstOrNull)));
        MediaServiceProxy mediaServiceProxy = MediaServiceProxy.instance;
        String str2 = null;
        boolean z = false;
        if (mediaServiceProxy.getFileResolver().isLocalFile(str) || mediaServiceProxy.getFileResolver().isContentUri(str)) {
            z = true;
        }
        if (z) {
            log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Resolving local file path for: ").append(str)));
            str2 = mediaServiceProxy.getFileResolver().resolveLocalPath(str);
            if (str2 != null) {
                log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Found local file path: ").append(str2)));
            } else {
                log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No local file path found for: ").append(str)));
            }
        } else {
            log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("URL is not a local file: ").append(str)));
        }
        // Reached both for non-local URLs and for local ones that could not be resolved; only a
        // cached file that exists counts as a hit.
        if (str2 == null) {
            log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Checking Lighten cache for: ").append(str)));
            File cachedFile = ImageRequestFactory.getCache().getCachedFile(UriProtector.parse(str));
            if (cachedFile == null || !cachedFile.exists()) {
                log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No cached file found for: ").append(str)));
                str2 = null;
            } else {
                log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Found cached file: ").append(cachedFile.getPath())));
                str2 = cachedFile.getPath();
            }
        }
        // A local or cached source is copied to the destination and returned without any network
        // access.
        if (str2 != null) {
            mediaServiceProxy.getFileResolver().copyToCache(str2, build);
            return build;
        }
        log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Starting remote download for URL: ").append(str)));
        log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Download path: ").append(build)));
        // Block the caller until the download callback fires or the timeout elapses
        CountDownLatch countDownLatch = new CountDownLatch(1);
        BooleanHolder booleanHolder = new BooleanHolder();
        LightenImageRequestBuilder newRequest = ImageRequestFactory.newRequest(ImageUrlModelsKt.fromUrl(str));
        newRequest.setTag("MediaDownloadHelper");
        newRequest.prefetchWithListener(new RemoteDownloadCallback(this, str, build, booleanHolder, countDownLatch));
        log("Waiting for download callback (timeout: 10 seconds)");
        try {
            // A false return means the callback has not fired yet. The flag is read as it stands,
            // so a late success still yields an empty string.
            if (countDownLatch.await(10, TimeUnit.SECONDS)) {
                log("Download callback completed within timeout");
            } else {
                log("Download timed out after 10 seconds");
            }
        } catch (InterruptedException e) {
            log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Download was interrupted: ").append(e.getMessage())));
            // Restores the interrupt status that the catch consumed, so callers further up can
            // still see it.
            ThreadHelper.currentThread().interrupt();
        }
        log("Remote download final result: " + booleanHolder.element);
        return booleanHolder.element ? build : "";
    }
}
