/*
 * Decodes one file to a Bitmap sized by the owning task's targetSize and returns the bitmap
 * itself, without saving it. Failures are reported through the task's recordError with code -2,
 * and the result is then null. Like the other jobs here, it finishes in a single invokeSuspend
 * call, and invoke copies the job through create before running it.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.task.BaseAIMusicUploadFrameTask$resizePicturesForAIWithoutSaveFile$2$deferred$1$1", f = "BaseAIMusicUploadFrameTask.kt", l = {}, m = "invokeSuspend")
public final class BitmapResizeJob extends SuspendLambda implements Function2 {
    public final String $filePath;
    public final BaseAIMusicUploadFrameTask this$0;

    public BitmapResizeJob(String str, BaseAIMusicUploadFrameTask baseAIMusicUploadFrameTask, Continuation<? super BitmapResizeJob> continuation) {
        super(2, (Continuation) continuation);
        this.$filePath = str;
        this.this$0 = baseAIMusicUploadFrameTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BaseAIMusicUploadFrameTask@c042.resizePicturesForAIWithoutSaveFile$2$deferred$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Bitmap bitmap = null;
        // For an empty path, an error is recorded and null is returned without decoding.
        if (!PathUtils.isNotEmpty(this.$filePath)) {
            this.this$0.recordError(-2, "resizePicturesForAINew filePath is null", "");
            TraceSection.end("BaseAIMusicUploadFrameTask@c042.resizePicturesForAIWithoutSaveFile$2$deferred$1$1");
            return null;
        }
        try {
            // targetSize is read from the task when the job runs, not when it is created.
            bitmap = BitmapDecoder.decodeBitmapWithSize(this.this$0.targetSize, this.$filePath);
            // A null decode is recorded but still returned as null. The appended isNotEmpty value
            // is always true at this point, because empty paths returned earlier.
            if (bitmap == null) {
                BaseAIMusicUploadFrameTask baseAIMusicUploadFrameTask = this.this$0;
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("FileAdapterUtils.decodeBitmap failed.exists:");
                sb.append(PathUtils.isNotEmpty(this.$filePath));
                baseAIMusicUploadFrameTask.recordError(-2, StringBuilderUtils.build(sb), "");
            }
        } catch (Exception e) {
            // If decoding throws, bitmap stays null. The message, or a fixed fallback when it is
            // null, is recorded, and the exception itself goes to the debug log.
            BaseAIMusicUploadFrameTask baseAIMusicUploadFrameTask2 = this.this$0;
            String strMessage = e.getMessage();
            if (strMessage == null) {
                strMessage = "resizePicturesForAINew exception";
            }
            baseAIMusicUploadFrameTask2.recordError(-2, strMessage, "");
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append("resizePicturesForAI fail err: ");
            sb2.append(e);
            ToolsLog.debug(StringBuilderUtils.build(sb2));
        }
        TraceSection.end("BaseAIMusicUploadFrameTask@c042.resizePicturesForAIWithoutSaveFile$2$deferred$1$1");
        return bitmap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapResizeJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BitmapResizeJob(this.$filePath, this.this$0, (Continuation) continuation);
    }
}
