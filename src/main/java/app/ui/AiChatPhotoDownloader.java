/*
 * Downloads an image at a capped size, saves it to a local file and reports the outcome both as a
 * DownloadResult and as a performance event. uploadImage suspends the caller on a
 * CancellableContinuation and hands it to a BitmapSaveCallback3, which saves the bitmap, calls
 * reportDownloadPerformance and resumes the caller. fetchImage feeds uploadImage from a UrlModel,
 * and getFilePath builds per-user paths. The remaining methods forward to ShareImageUtils or start
 * a background task.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.File;

import kotlin.Pair;

public final class AiChatPhotoDownloader implements ImageShareHelper {
    /**
     * status is 1 or 0, duration is the milliseconds since startTime, and use_cache is true only
     * for type 1. error_code and error_message (a null message becomes "") are added only on
     * failure.
     */
    public static void reportDownloadPerformance(long startTime, int type, int errorCode, String scene, boolean success, String errorMessage) {
        ParamsBuilder params = new ParamsBuilder();
        params.putInt(success ? 1 : 0, "status");
        params.putLong(System.currentTimeMillis() - startTime, "duration");
        params.putSanitized("scene", scene);
        params.putObject(type == 1, "use_cache");
        if (!success) {
            params.putInt(errorCode, "error_code");
            params.putString("error_message", errorMessage == null ? "" : errorMessage);
        }
        EventTracker43.trackEventAll("ai_chat_download_photo_performance_monitor", params.params);
    }

    @Override
    public Object uploadImage(DownloadRequest request, String scene, Continuation<? super DownloadResult> frame) {
        long startTime = System.currentTimeMillis();
        LocalFile file = new LocalFile(request.fileName);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            // Creates parent directories for the later write; the result is discarded, so
            // directories that already exist are fine.
            Boolean.valueOf(parentFile.mkdirs());
        }
        int width = request.width;
        int height = request.height;
        int maxEdge = AiChatConfig.get().uploadPhotoMaxEdge;
        Pair first;
        if (width <= maxEdge && height <= maxEdge) {
            first = new Pair<>(width, height);
        } else {
            // scale the longer edge down to maxEdge and keep the aspect ratio
            float ratio = (float) width / height;
            int targetHeight;
            // With a 1080 cap, 4000x3000 gives a ratio of about 1.33 and a request of 1080x810,
            // while 3000x4000 gives 0.75, takes the else branch and yields 810x1080. An oversized
            // square has ratio 1.0 and becomes 1080x1080.
            if (ratio > 1.0F) {
                targetHeight = (int) (maxEdge / ratio);
            } else {
                targetHeight = maxEdge;
                // maxEdge now holds the target width.
                maxEdge = (int) (maxEdge * ratio);
            }
            first = new Pair<>(maxEdge, targetHeight);
        }
        // The type is echoed in every DownloadResult the callback produces and sets use_cache in
        // the event.
        int type = ImageLoader14.isAnimated(request.url) ? 1 : 2;
        CancellableContinuation continuation = new CancellableContinuation(ContinuationHelper.intercepted(frame));
        CancellableContinuation $this$suspendCoroutine$iv = continuation;
        ImageRequest5 banRequest = ImageRequestFactory4.builderFor(request.url);
        int intValue = ((Number) first.getFirst()).intValue();
        int intValue2 = ((Number) first.getSecond()).intValue();
        banRequest.overrideWidth = intValue;
        banRequest.overrideHeight = intValue2;
        banRequest.bitmapConfig = Bitmap.Config.ARGB_8888;
        CoroutineContextHolder4 holder = $this$suspendCoroutine$iv.getContext().get(CoroutineContextHolder4.Key);
        // Loads run on an executor taken from the caller's context holder when one is present, and
        // null otherwise.
        banRequest.executor = holder != null ? ExecutorUtils.toExecutor(holder) : null;
        banRequest.prefetchWithListener(new BitmapSaveCallback3(this, startTime, scene, type, $this$suspendCoroutine$iv, file, request));
        // If the callback has already resumed, getResult returns the DownloadResult directly;
        // otherwise it returns the suspension marker, which is passed up to the caller.
        Object result = continuation.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            ContinuationUtils.checkSuspended(frame);
        }
        return result;
    }

    @Override
    public String getFilePath(String fileName, String format) {
        // The path is the current user's AI chat directory plus the sanitized name with format
        // appended as given, so name "a" and format ".png" end in "a.png". init runs before the
        // registry and path service are used.
        String sanitizedName = FileNameUtils.sanitize(fileName);
        ConfigInitializer.INSTANCE.getClass();
        ConfigInitializer.init();
        // reading the field loads the registry class
        ConfigRegistry registry = ConfigRegistry.INSTANCE;
        String userId = String.valueOf(CurrentUserHelperKt.getCurrentUserId());
        return new LocalFile(ServiceLocator30.get().getComponents().getPathService().resolvePath(PathType3.AI_CHAT, userId, true).getPath(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sanitizedName).append(format))).getAbsolutePath();
    }

    @Override
    public Bitmap overlayBitmap(Context context, Bitmap bitmap) {
        ShareImageUtils.instance.getClass();
        return ShareImageUtils.overlayViewOnBitmap(context, bitmap);
    }

    @Override
    public void writeAigcInfo(Context context, Uri uri) {
        // A null uri or an unresolved path returns silently; otherwise the write runs on the io
        // dispatcher and is not awaited.
        if (uri != null) {
            ShareImageUtils.instance.getClass();
            String imagePath = ShareImageUtils.getPathFromUri(context, uri);
            if (imagePath != null) {
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.io), null, null, new AiChatAigcInfoWriteTask(imagePath, null), 3);
            }
        }
    }

    @Override
    public Object fetchImage(UrlModel img, String fileName, Continuation<? super DownloadResult> frame) {
        String url = ListUtils17.firstUrl(img.getUrlList());
        // No usable URL yields a result with an empty path and zero duration, and nothing is
        // loaded.
        return url == null ? new DownloadResult(2, "", 0L, 12) : uploadImage(new DownloadRequest(url, fileName, img.getWidth(), img.getHeight()), "ai_photo_comment_download_cover", frame);
    }
}
