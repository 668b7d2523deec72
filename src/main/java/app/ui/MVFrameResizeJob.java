/*
 * Decodes one frame file, scales it, and saves it through the owning MvFrameUploadTask, returning
 * the saved file's absolute path. It returns null when the path is empty, decoding fails, or an
 * exception is caught. DecodeWithSizeSetting chooses between two paths. One decodes directly at
 * targetSize. The other decodes the full image and then scales it. In that second path,
 * CalculatedSizeSetting chooses between square targetSize dimensions and the dimensions from
 * ImageSizeHelper.calculateSize. Errors are reported with code -2 through recordError.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.task.MVUploadFrameTask$resizePicturesForAINew$2$deferred$1$1", f = "MVUploadFrameTask.kt", l = {}, m = "invokeSuspend")
public final class MVFrameResizeJob extends SuspendLambda implements Function2 {
    public final String $filePath;
    public final int $index;
    public final MvFrameUploadTask this$0;

    public MVFrameResizeJob(String str, MvFrameUploadTask mvFrameUploadTask, int i, Continuation<? super MVFrameResizeJob> continuation) {
        super(2, (Continuation) continuation);
        this.$filePath = str;
        this.this$0 = mvFrameUploadTask;
        this.$index = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MVUploadFrameTask@878b.resizePicturesForAINew$2$deferred$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String strAbsolutePath = null;
        // For an empty path, an error is recorded and null is returned before either setting is
        // read.
        if (!PathUtils.isNotEmpty(this.$filePath)) {
            this.this$0.recordError(-2, "resizePicturesForAINew filePath is null", "");
            TraceSection.end("MVUploadFrameTask@878b.resizePicturesForAINew$2$deferred$1$1");
            return null;
        }
        try {
            // On the sized-decode path, a null bitmap just leaves the result null, and no error is
            // recorded.
            if (((Boolean) DecodeWithSizeSetting.lazySetting.getValue()).booleanValue()) {
                Bitmap bitmapDecodeBitmapWithSize = BitmapDecoder.decodeBitmapWithSize(this.this$0.targetSize, this.$filePath);
                if (bitmapDecodeBitmapWithSize != null) {
                    strAbsolutePath = this.this$0.saveBitmapAndNotify(bitmapDecodeBitmapWithSize, this.$index, null).getAbsolutePath();
                }
            } else {
                // On the full-decode path, f starts as targetSize and is used as the width unless
                // the calculated size replaces it.
                Bitmap bitmapDecodeBitmap = BitmapDecoder.decodeBitmap(this.$filePath, null);
                float f = this.this$0.targetSize;
                if (bitmapDecodeBitmap == null) {
                    BaseAIMusicUploadFrameTask baseAIMusicUploadFrameTask = this.this$0;
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append("FileAdapterUtils.decodeBitmap failed.exists:");
                    // This appends the isNotEmpty value, which is always true here because empty
                    // paths returned earlier.
                    sb.append(PathUtils.isNotEmpty(this.$filePath));
                    baseAIMusicUploadFrameTask.recordError(-2, StringBuilderUtils.build(sb), "");
                }
                if (bitmapDecodeBitmap != null) {
                    MvFrameUploadTask mvFrameUploadTask = this.this$0;
                    int i = this.$index;
                    Pair pairCalculateSize = ImageSizeHelper.calculateSize(mvFrameUploadTask.targetSize, bitmapDecodeBitmap);
                    float height;
                    // For example, with targetSize 512 and the setting off, the bitmap is scaled
                    // to 512 by 512. With the setting on, it is scaled to the pair's first and
                    // second values, each truncated to an int.
                    if (((Boolean) CalculatedSizeSetting.lazySetting.getValue()).booleanValue()) {
                        f = ((Number) pairCalculateSize.getFirst()).intValue();
                        height = ((Number) pairCalculateSize.getSecond()).intValue();
                    } else {
                        height = f;
                    }
                    // The index passes through to saveBitmapAndNotify, and only the returned
                    // file's path is kept.
                    strAbsolutePath = mvFrameUploadTask.saveBitmapAndNotify(ImageUtils.scaleBitmap(bitmapDecodeBitmap, f, height), i, null).getAbsolutePath();
                }
            }
        } catch (Exception e) {
            // Any exception leaves the result null. The message, or a fixed fallback when it is
            // null, is recorded, and the full exception goes to the debug log.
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
        TraceSection.end("MVUploadFrameTask@878b.resizePicturesForAINew$2$deferred$1$1");
        return strAbsolutePath;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MVFrameResizeJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MVFrameResizeJob(this.$filePath, this.this$0, this.$index, (Continuation) continuation);
    }
}
