/*
 * Turns the image loader's outcome for one uploadImage call into a resumption of the captured
 * continuation and a performance event. When a bitmap arrives, it is written as PNG to the target
 * file and the request's file name is returned as the path. A null bitmap, a write exception, a
 * load failure or a cancel each resume with an empty path and report error codes 1000, 1001, 1001
 * and 1002. The duration in each result is measured from the same startTime as the event.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.io.File;
import java.io.OutputStream;

public final class BitmapSaveCallback3 implements BitmapCallback12 {
    /**
     * The suspended uploadImage caller, resumed by whichever outcome callback runs.
     */
    public final Continuation<DownloadResult> $cont;
    public final File $file;
    public final int $type;
    public final String $scene;
    public final long $startTime;
    public final AiChatPhotoDownloader this$0;
    public final DownloadRequest $request;

    public BitmapSaveCallback3(AiChatPhotoDownloader aiChatPhotoDownloader, long startTime, String scene, int type, CancellableContinuation continuation, LocalFile file, DownloadRequest downloadRequest) {
        this.this$0 = aiChatPhotoDownloader;
        this.$startTime = startTime;
        this.$scene = scene;
        this.$type = type;
        this.$file = file;
        this.$request = downloadRequest;
        this.$cont = continuation;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A null bitmap counts as a failure with code 1000, and no file is written.
        if (bitmap == null) {
            ToolsLog.info(AiPhotoCommentLog.INSTANCE.tag, "AIPhotoCommentHelper -> bitmap is null");
            long startTime = this.$startTime;
            String scene = this.$scene;
            int type = this.$type;
            AiChatPhotoDownloader.reportDownloadPerformance(startTime, type, 1000, scene, false, null);
            Continuation<DownloadResult> continuation = this.$cont;
            DownloadResult result = new DownloadResult(this.$type, "", System.currentTimeMillis() - this.$startTime, 8);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
            return;
        }
        try {
            // $file was built by uploadImage from request.fileName, so the success result below
            // names this same file.
            OutputStream stream = new FileOutput(this.$file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
            } catch (Throwable tr) {
                try {
                    // The rethrow lets closeFinally close the stream with tr attached; tr then
                    // reaches the outer catch as a write failure if it is an Exception.
                    throw tr;
                } catch (Throwable tr2) {
                    CloseableUtils.closeFinally(stream, tr);
                    throw tr2;
                }
            }
            CloseableUtils.closeFinally(stream, null);
            // The bitmap is recycled only after the stream is closed, once compress has finished
            // reading it; it must not be used after this.
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            long startTime2 = this.$startTime;
            String scene2 = this.$scene;
            int type2 = this.$type;
            // -1 is passed as the error code but is not sent, because success is true.
            AiChatPhotoDownloader.reportDownloadPerformance(startTime2, type2, -1, scene2, true, null);
            Continuation<DownloadResult> continuation2 = this.$cont;
            String fileName = this.$request.fileName;
            int type3 = this.$type;
            DownloadResult result2 = new DownloadResult(type3, fileName, System.currentTimeMillis() - this.$startTime, 8);
            Result2.constructor_impl(result2);
            continuation2.resumeWith(result2);
        } catch (Exception e) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            AiChatLogger2.error("AiChatFileExternal", "failed to write bitmap, msg: " + e.getMessage(), (Throwable) null);
            long startTime3 = this.$startTime;
            String scene3 = this.$scene;
            int type4 = this.$type;
            AiChatPhotoDownloader.reportDownloadPerformance(startTime3, type4, 1001, scene3, false, e.getMessage());
            Continuation<DownloadResult> continuation3 = this.$cont;
            int type5 = this.$type;
            long elapsed = System.currentTimeMillis() - this.$startTime;
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            DownloadResult result3 = new DownloadResult(type5, "", elapsed, message);
            Result2.constructor_impl(result3);
            continuation3.resumeWith(result3);
        }
    }

    @Override
    public void onFailed(Throwable tr) {
        // tr may be null, in which case the log and the event carry null and the result an empty
        // message. Code 1001 is shared with write failures, which log under a different tag.
        ToolsLog.info(AiPhotoCommentLog.INSTANCE.tag, "AIPhotoCommentHelper -> failed, msg: " + (tr == null ? null : tr.getMessage()));
        long startTime = this.$startTime;
        String scene = this.$scene;
        int type = this.$type;
        AiChatPhotoDownloader.reportDownloadPerformance(startTime, type, 1001, scene, false, tr == null ? null : tr.getMessage());
        Continuation<DownloadResult> continuation = this.$cont;
        int type2 = this.$type;
        long elapsed = System.currentTimeMillis() - this.$startTime;
        String message = tr == null ? null : tr.getMessage();
        if (message == null) {
            message = "";
        }
        DownloadResult result = new DownloadResult(type2, "", elapsed, message);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
    }

    @Override
    public void onCanceled() {
        // Cancellation still resumes normally, with message "cancel", so the caller receives a
        // DownloadResult instead of an exception.
        ToolsLog.info(AiPhotoCommentLog.INSTANCE.tag, "AIPhotoCommentHelper -> canceled");
        long startTime = this.$startTime;
        String scene = this.$scene;
        int type = this.$type;
        AiChatPhotoDownloader.reportDownloadPerformance(startTime, type, 1002, scene, false, null);
        Continuation<DownloadResult> continuation = this.$cont;
        DownloadResult result = new DownloadResult(this.$type, "", System.currentTimeMillis() - this.$startTime, "cancel");
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
    }
}
