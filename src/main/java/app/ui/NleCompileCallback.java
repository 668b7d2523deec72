/*
 * Final compile listener for an image export. It logs timing, returns the editor to the pool and
 * turns the outcome into an ImageExportCallback result. With isVideo clear, success is reported
 * directly with the compile level. With isVideo set, the last frame is requested from the compiled
 * file and handed, with an extension-less path, to a watermark task that reports the result.
 * Errors also release the editor, then fall back to the source image for sub-code -558 or report
 * the failure codes.
 */
package app.ui;

import com.bytedance.ies.cutsame.util.VEUtils;
import com.bytedance.ies.nle.editor_jni.NLECompileResult;
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import java.io.File;

import kotlin.text.a0;

public final class NleCompileCallback implements CompileListener3 {
    public final String compileId;
    /**
     * Wall-clock milliseconds at compile start; each log line reports the elapsed time as now
     * minus this value.
     */
    public final long startTime;
    public final String path;
    public final NleEditor editor;
    public final boolean isVideo;
    public final ImageExportCallback resultCallback;
    public final SingleImageData imageData;
    /**
     * Shared float holder passed on to the watermark task and to the source-image fallback.
     */
    public final FloatRef elementRef;
    public final int width;
    public final int height;

    public NleCompileCallback(String str, long j, String str2, NleEditor NLEEditorSession, boolean z, ImageExportCallback imageSynthesisCallback, SingleImageData singleImageData, FloatRef floatRef, int i, int i2) {
        this.compileId = str;
        this.startTime = j;
        this.path = str2;
        this.editor = NLEEditorSession;
        this.isVideo = z;
        this.resultCallback = imageSynthesisCallback;
        this.imageData = singleImageData;
        this.elementRef = floatRef;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void onCompileDone() {
        Integer valueOf;
        CompileLevel compileLevel;
        NleEditor nleEditor = this.editor;
        boolean z = this.isVideo;
        NLECompileResult compileResult = this.editor.getPlayer().nleEditor.getCompiler().getCompileResult();
        // A missing compile result leaves the level null, so the log shows null and the image
        // result carries no level.
        if (compileResult != null) {
            compileLevel = CompileLevel.swigToEnum(NLEMediaJniJNI.NLECompileResult_compileLevel_get(compileResult.LIZ, compileResult));
        } else {
            compileLevel = null;
        }
        int editorDuration = this.editor.getDuration();
        // Released once the compile result and duration are read, so the pool gets the editor back
        // even if the reporting below throws.
        NleEditorPool.release(nleEditor, z);
        DebugLogger.log(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("compileId = ").append(this.compileId).append(" onCompileDone, cost=").append(System.currentTimeMillis() - this.startTime).append(", compileLevel=").append(compileLevel).append(" path = ").append(this.path)));
        if (!z) {
            ImageExportCallback imageExportCallback = this.resultCallback;
            if (compileLevel != null) {
                valueOf = Integer.valueOf(compileLevel.swigValue());
            } else {
                valueOf = null;
            }
            // The image result uses the output path and the requested size; the remaining result
            // fields are null.
            imageExportCallback.onSuccess(new ImageSynthesisResult(this.path, this.width, this.height, valueOf, null, null, null, null, null));
        } else {
            ImageNleCompileUtils imageNLECompileUtils = ImageNleCompileUtils.INSTANCE;
            String path = this.path;
            int duration = editorDuration;
            String substring = this.path;
            imageNLECompileUtils.getClass();
            int dotIndex = a0.LJJJI(substring, '.', 0, 6);
            // A non-negative index from the lookup for '.' trims the path before it, while -1
            // keeps the whole path. For example, index 6 in /x/out.mp4 gives /x/out.
            if (dotIndex != -1) {
                substring = substring.substring(0, dotIndex);
            }
            LocalFile localFile = new LocalFile(substring);
            WatermarkSynthesisTask watermarkTask = new WatermarkSynthesisTask(this.resultCallback, compileLevel, this.elementRef, this.path, this.width, this.height, substring);
            VEUtils vEUtils = VEUtils.LIZ;
            // The frame time is duration - 1, so a duration of 3000 asks for time 2999.
            int[] iArr = {duration - 1};
            FrameSaveCallback frameSaveCallback = new FrameSaveCallback(watermarkTask, localFile);
            vEUtils.getClass();
            // Extracts the last frame of the compiled video.
            com.ss.android.vesdk.VEUtils.getVideoFrames2(path, iArr, -1, -1, false, new ForwardingResultListener(frameSaveCallback));
        }
    }

    @Override
    public final void onCompileError(int i, int i2, float f, String str) {
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("compileId = ").append(this.compileId);
        newStringBuilder.append(" onCompileError, cost=").append(System.currentTimeMillis() - this.startTime);
        newStringBuilder.append(", path = ").append(this.path).append(" exist = ");
        // Logs whether the output's parent directory exists; a path with no parent logs null.
        LocalFile localFile = new LocalFile(this.path);
        File parentFile = localFile.getParentFile();
        Boolean bool = null;
        if (parentFile != null) {
            bool = Boolean.valueOf(parentFile.exists());
        }
        newStringBuilder.append(bool);
        newStringBuilder.append(" error = ").append(i).append(" p1 = ").append(i2).append(" message = ").append(str);
        DebugLogger.log(StringBuilderUtils.build(newStringBuilder));
        NleEditor nleEditor = this.editor;
        boolean z = this.isVideo;
        // The editor is released before either branch, so the fallback and the failure report run
        // without it.
        NleEditorPool.release(nleEditor, z);
        // Sub-code -558 is not reported as a failure. The source image becomes the result instead,
        // using the same size and element reference.
        if (i2 == -558) {
            ImageNleCompileUtils.fallbackToSourceImage(z, this.imageData, this.resultCallback, this.elementRef, this.width, this.height);
            return;
        }
        // Other errors pass the code, sub-code and time on, and the message is only logged.
        this.resultCallback.onFailed(i, i2, f);
    }

    @Override
    public final void onCompileProgress(float f) {
    }
}
