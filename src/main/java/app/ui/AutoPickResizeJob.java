/*
 * Decodes one source image at size 256 and writes it as "<index>.jpg" into the output directory.
 * It returns the written file's absolute path, or null when the path is empty, decoding yields
 * nothing, or any step throws. The coroutine has no suspension points, so the result is ready
 * after one invokeSuspend call. Every return path closes the trace section it opened.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AutoPickFrameUploadTask$resizePictures$2$1$1", f = "AutoPickFrameUploadTask.kt", l = {}, m = "invokeSuspend")
public final class AutoPickResizeJob extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super String>, Object> {
    public final AutoPickFrameUploadTask $encoder;
    public final int $index;
    public final String $outputDir;
    public final String $sourcePath;

    // The arguments are source path, output directory, index and task, in that order; create
    // passes them back in the same order.
    public AutoPickResizeJob(String str, String str2, int i, AutoPickFrameUploadTask autoPickFrameUploadTask, Continuation<? super AutoPickResizeJob> continuation) {
        super(2, (Continuation) continuation);
        this.$sourcePath = str;
        this.$outputDir = str2;
        this.$index = i;
        this.$encoder = autoPickFrameUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AutoPickFrameUploadTask@d4a9.resizePictures$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String str = null;
        // An empty source path ends the job with null before any decoding or file work is done.
        if (!PathUtils.isNotEmpty(this.$sourcePath)) {
            TraceSection.end("AutoPickFrameUploadTask@d4a9.resizePictures$2$1$1");
            return null;
        }
        try {
            // The bitmap is decoded with size 256 taken from the source path.
            Bitmap bitmapDecodeBitmapWithSize = BitmapDecoder.decodeBitmapWithSize(256, this.$sourcePath);
            if (bitmapDecodeBitmapWithSize == null) {
                TraceSection.end("AutoPickFrameUploadTask@d4a9.resizePictures$2$1$1");
                return null;
            }
            // The file name is built from the index, for example index 3 gives "3.jpg" inside the
            // output directory.
            LocalFile localFile = new LocalFile(this.$outputDir, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.$index).append(".jpg")));
            AutoPickFrameUploadTask.saveBitmapToFile(bitmapDecodeBitmapWithSize, localFile);
            // The bitmap is recycled only after saveBitmapToFile has returned, and only when it is
            // not already recycled; the recycle point is then recorded for the crash checker.
            if (!bitmapDecodeBitmapWithSize.isRecycled()) {
                bitmapDecodeBitmapWithSize.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmapDecodeBitmapWithSize);
            }
            // The path is assigned only after the save, so an exception thrown during the save
            // leaves the result null.
            str = localFile.getAbsolutePath();
        } catch (Exception e) {
            // Failures are logged with the exception message and end in a null result rather than
            // an exception.
            ToolsLog.error("AutoPickFrameUpload", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resizePictures error: ").append(e.getMessage())));
        }
        TraceSection.end("AutoPickFrameUploadTask@d4a9.resizePictures$2$1$1");
        return str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super String> continuation) {
        return ((AutoPickResizeJob) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoPickResizeJob(this.$sourcePath, this.$outputDir, this.$index, this.$encoder, (Continuation) continuation);
    }
}
