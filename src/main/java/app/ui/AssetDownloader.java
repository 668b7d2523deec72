/*
 * Wraps callback-based downloads and effect fetches as suspendable calls. Each method wraps the
 * caller's continuation in a ResumableContinuation and hands it to a listener or runnable that
 * resumes it later, then reads its result. If that result is the suspension marker, the method
 * returns the marker so the caller suspends; otherwise the value is already available.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.SocialAvatarUpdateInfoStruct;
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;

/**
 * 编辑器资源下载工具。
 */
public final class AssetDownloader {

    public static String lastDownloadUrl;

    public static final AssetDownloader INSTANCE = new AssetDownloader();

    /**
     * 下载文件到指定路径。
     */
    public static Object downloadFile(
            AssetDownloader instance,
            String url,
            File destFile,
            CoroutineContinuation continuation) {
        // Throws NullPointerException when instance is null; the instance is not used otherwise.
        instance.getClass();
        ResumableContinuation cancellableContinuation =
                new ResumableContinuation(
                        ContinuationHelper.intercept(continuation)
                );

        try {
            // 让下面对 IOException 的捕获可以通过编译
            if (false) {
                throw (IOException) null;
            }

            // The helper is set as the download listener below, so it holds the continuation that
            // the download resumes.
            DownloadHelper downloadHelper = new DownloadHelper(
                    cancellableContinuation, 1
            );

            // Removes an existing file first so the download writes a fresh copy under the same
            // name.
            if (destFile.exists()) {
                destFile.delete();
            }

            DownloadRequest7 downloader = DownloadServiceManager
                    .INSTANCE.getDownloadService().with(url);
            downloader.fileName = destFile.getName();
            downloader.type = 1;
            // The request takes the directory and the file name separately, so destFile is split
            // into its parent path and its name.
            downloader.directory = destFile.getParentFile().getAbsolutePath();
            downloader.listener = downloadHelper;
            downloader.start();

            StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(url).append(" downloaded")
            );
        } catch (IOException e) {
            ViewUtils5.logException(e);
        }

        // Reads the continuation state after start(); if the listener has not resumed it yet, this
        // is the suspension marker.
        Object result = cancellableContinuation.getResult();
        if (result == SuspendMarkers.getCoroutineSuspended()) {
            ContinuationUtils.probeCoroutine(continuation);
        }

        // Returns Unit when a value was already available, discarding that value, and returns the
        // marker otherwise so the caller suspends.
        return result != SuspendMarkers.getCoroutineSuspended() ? Unit.INSTANCE : result;
    }

    /**
     * 处理社交头像更新信息，挂起直至回调完成。
     */
    public static Object downloadSocialAvatar(
            AssetDownloader instance,
            CoroutineContextHolder job,
            EffectPlatform2 effectPlatform,
            EditorState3 editorState,
            SocialAvatarUpdateInfoStruct updateInfo,
            CoroutineContinuation continuation) {
        // Throws NullPointerException when instance is null.
        instance.getClass();
        ResumableContinuation cancellableContinuation =
                new ResumableContinuation(
                        ContinuationHelper.intercept(continuation)
                );

        StickerParams stickerParams = new StickerParams(0);

        // The runnable gets the continuation and the inputs, and resumes the continuation from the
        // callback of the "social_avatar" fetch.
        effectPlatform.fetchWithCallback(
                "social_avatar",
                false,
                false,
                new SocialAvatarRunnable(
                        effectPlatform,
                        job,
                        cancellableContinuation,
                        stickerParams,
                        updateInfo,
                        editorState,
                        null
                )
        );

        Object result = cancellableContinuation.getResult();
        if (result == SuspendMarkers.getCoroutineSuspended()) {
            ContinuationUtils.probeCoroutine(continuation);
        }

        // Unlike downloadFile, the value resumed by the runnable is returned as it is.
        return result;
    }
}
