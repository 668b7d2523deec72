/*
 * Adapts a bitmap load callback to two suspended callers, chosen by index. With index 0 the loaded
 * bitmap is made circular by the CelebrationPosterView held in source. With index 1 it is saved as
 * a PNG file for the CreativeInfo held in source. In both cases the result, or null on failure,
 * goes to the continuation object through resumeWith, and any other index falls through to the
 * base callback.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.UUID;

public class BitmapLoadCallback9 extends BitmapLoadCallback {
    /**
     * Holds a CelebrationPosterView for index 0 or a CreativeInfo for index 1. The static handlers
     * cast it without checking, so it must match index.
     */
    public Object source;
    /**
     * Each handler calls resumeWith on it once: with the result on success, or with null for a
     * null bitmap or a failure.
     */
    public Object continuation;
    public final int index;

    public static final void onCompleteCelebrationPoster(BitmapLoadCallback9 callback,
                                                         Bitmap bitmap)
    {
        ToolsLog.info(LogTag4.TAG, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("CelePoster, onComplete, uri = ")
                        .append(bitmap)));

        // Resumes with the bitmap returned by toCircleBitmap, not the bitmap that was loaded.
        Bitmap circularBitmap = ((CelebrationPosterView) callback.source).toCircleBitmap(bitmap);
        ResumeCallback continuation = (ResumeCallback) callback.continuation;
        Result2.constructor_impl(circularBitmap);
        continuation.resumeWith(circularBitmap);
    }

    public static final void onCompleteGroupShot(BitmapLoadCallback9 callback,
                                                 Bitmap bitmap)
    {
        // A fresh random UUID plus ".png" names the file, so repeated downloads for the same
        // CreativeInfo get distinct paths. The path is built before the null check, so it is
        // computed even when nothing gets saved.
        String targetPath = ServiceLocator30.getInstance()
                .getServices()
                .getPathService()
                .getFile((CreativeInfo) callback.source,
                        PathScene.PHOTO,
                        StringBuilderUtils.build(StringBuilderUtils
                                .newBuilder()
                                .append(UUID.randomUUID())
                                .append(".png")),
                        false)
                .getPath();

        if (bitmap != null) {
            // The save call is made before resuming, so the caller gets the path only after the
            // write has been attempted. PNG is lossless, so the quality value of 100 does not
            // change the output.
            BitmapSaver5.saveBitmap(bitmap, targetPath, Bitmap.CompressFormat.PNG, 100);
            ResumeCallback continuation = (CancellableContinuation3) callback.continuation;
            Result2.constructor_impl(targetPath);
            continuation.resumeWith(targetPath);
            ToolsLog.logWithTag(GroupShotScene.TAG, "IMGroupShotHelper",
                    StringBuilderUtils.build(StringBuilderUtils
                            .newBuilder()
                            .append("download success, path: ")
                            .append(targetPath)));
            return;
        }

        // A null bitmap is treated as a failed download, and the caller is resumed with null
        // instead of a path.
        ToolsLog.logWithTag(GroupShotScene.TAG, "IMGroupShotHelper", "download fail, bitmap is null");
        ResumeCallback continuation = (CancellableContinuation3) callback.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedCelebrationPoster(BitmapLoadCallback9 callback,
                                                       Throwable throwable)
    {
        ToolsLog.error(LogTag4.TAG, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("CelePoster, onFailed: e = ")
                        .append(throwable)));
        ResumeCallback continuation = (ResumeCallback) callback.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedGroupShot(BitmapLoadCallback9 callback,
                                               Throwable throwable)
    {
        // Logs only the throwable's message and guards against a null throwable. The continuation
        // is still resumed with null.
        ToolsLog.logWithTag(GroupShotScene.TAG, "IMGroupShotHelper",
                StringBuilderUtils.build(StringBuilderUtils
                        .newBuilder()
                        .append("download fail, ")
                        .append(throwable != null ? throwable.getMessage() : null)));
        ResumeCallback continuation = (CancellableContinuation3) callback.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public BitmapLoadCallback9(Object source, Object continuation, int position) {
        this.index = position;
        this.source = source;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Bitmap bitmap) {
        switch(this.index) {
            default:
                super.onComplete(bitmap);
                return;
            case 0:
                onCompleteCelebrationPoster(this, bitmap);
                return;
            case 1:
                onCompleteGroupShot(this, bitmap);
                return;
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        switch(this.index) {
            default:
                super.onFailed(throwable);
                return;
            case 0:
                onFailedCelebrationPoster(this, throwable);
                return;
            case 1:
                onFailedGroupShot(this, throwable);
                return;
        }
    }
}
