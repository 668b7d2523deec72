/*
 * Compile listener that picks a fallback on failure instead of surfacing the error straight away.
 * For sub-code -558 with isVideo clear, the original error goes to the compile callback, which
 * falls back to the source image itself. For any other sub-code with isVideo clear, the single
 * image is re-exported through the shared utility. Whenever isVideo is set, the source image is
 * painted over a two-color vertical gradient and written directly, with the outcome reported
 * through a SuccessResultListener. Completion passes straight to the compile callback, and
 * progress is not forwarded.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams;
import com.ss.android.vesdk.VEVideoEncodeSettings;

public final class GradientFallbackListener implements CompileListener3 {
    public final NleCompileCallback compileCallback;
    public final String compileId;
    public final boolean isVideo;
    public final SingleImageData imageData;
    /**
     * Output canvas size, used for the gradient bitmap, the letterbox maths and the reported
     * result.
     */
    public final int width;
    public final int height;
    public final String outputPath;
    public final VEVideoEncodeSettings encodeSettings;
    public final NleEditor session;
    /**
     * Passed to SuccessResultListener, and from there used as the flag for the editor pool
     * release.
     */
    public final boolean gradientEnabled;
    public final ImageExportCallback resultCallback;

    public GradientFallbackListener(NleCompileCallback compileCallback, String compileId, boolean z, SingleImageData singleImageData, int i, int i2, String outputPath, VEVideoEncodeSettings vEVideoEncodeSettings, NleEditor nLEEditorSession, boolean z2, ImageExportCallback imageSynthesisCallback) {
        this.compileCallback = compileCallback;
        this.compileId = compileId;
        this.isVideo = z;
        this.imageData = singleImageData;
        this.width = i;
        this.height = i2;
        this.outputPath = outputPath;
        this.encodeSettings = vEVideoEncodeSettings;
        this.session = nLEEditorSession;
        this.gradientEnabled = z2;
        this.resultCallback = imageSynthesisCallback;
    }

    @Override
    public final void onCompileDone() {
        this.compileCallback.onCompileDone();
    }

    @Override
    public final void onCompileError(int i, int i2, float f, String str) {
        DebugLogger.log(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("compileId = ").append(this.compileId).append(" fallback to v2 by ").append(i).append(", ").append(i2)));
        // The fallback runs for every case except sub-code -558 with isVideo clear. For example,
        // sub-code -558 with isVideo set still takes the gradient path.
        if (i2 != -558 || this.isVideo) {
            boolean z = this.isVideo;
            SingleImageData singleImageData = this.imageData;
            int i3 = this.width;
            int i4 = this.height;
            String str2 = this.outputPath;
            VEVideoEncodeSettings vEVideoEncodeSettings = this.encodeSettings;
            NleEditor NLEEditorSession = this.session;
            boolean z2 = this.gradientEnabled;
            ImageExportCallback imageSynthesisCallback = this.resultCallback;
            final NleCompileCallback nleCompileCallback = this.compileCallback;
            if (z) {
                // Gradient-path errors go through this listener to the compile callback, which
                // releases the editor and reports failure. Success releases the editor and reports
                // the output path with the given size.
                CompileListener3 successResultListener = new SuccessResultListener(NLEEditorSession, z2, imageSynthesisCallback, str2, i3, i4, nleCompileCallback);
                ImageNleCompileUtils imageNLECompileUtils = ImageNleCompileUtils.INSTANCE;
                imageNLECompileUtils.getClass();
                Bitmap createBitmap;
                Bitmap.CompressFormat compressFormat;
                BytesFileWriter fw;
                try {
                    // Draws the source image centered on a vertical gradient background.
                    int i5 = -16777216;
                    StoryMultiImageParams storyMultiImageParams = singleImageData.getEditImageInfo().getStoryMultiImageParams();
                    Integer bgColorStart;
                    // Each gradient end defaults to -16777216 when the params or that color are
                    // missing, so missing data gives a single-color background.
                    int intValue = (storyMultiImageParams == null || (bgColorStart = storyMultiImageParams.getBgColorStart()) == null) ? -16777216 : bgColorStart.intValue();
                    if (storyMultiImageParams != null) {
                        Integer num = storyMultiImageParams.getBgColorEnd();
                        if (num != null) {
                            i5 = num;
                        } else {
                            i5 = -16777216;
                        }
                    }
                    createBitmap = Bitmap.createBitmap(i3, i4, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    // Flag 1 turns on anti-aliasing.
                    Paint paint = new Paint(1);
                    // The gradient runs top to bottom over the full height, and CLAMP holds the
                    // end colors beyond it.
                    paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) i4, intValue, i5, Shader.TileMode.CLAMP));
                    canvas.drawRect(0.0f, 0.0f, (float) i3, (float) i4, paint);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // If decoding returns null, the source is skipped and only the gradient is
                    // written, which is still reported as success.
                    Bitmap decodeFile = BitmapFactory.decodeFile(singleImageData.getSrcImageInfo().getPath(), options);
                    if (decodeFile != null) {
                        float width = decodeFile.getWidth() / ((float) decodeFile.getHeight());
                        RectF rectF = new RectF();
                        float f2 = (float) i3;
                        float f3 = (float) i4;
                        // Letterbox fit: a source wider than the canvas spans the full width and
                        // is centered vertically. For example, 2000x1000 into 1080x1920 gives
                        // ratio 2 > 0.5625, drawn height 540, top 690 and rect (0,690,1080,1230).
                        if (width > f2 / f3) {
                            float f4 = f2 / width;
                            float f5 = (f3 - f4) / 2.0f;
                            rectF.set(0.0f, f5, (float) i3, f4 + f5);
                        } else {
                            // A taller source spans the full height and is centered horizontally.
                            // For example, 1000x2000 into 1080x1080 gives ratio 0.5, drawn width
                            // 540, left 270 and rect (270,0,810,1080).
                            float f6 = width * f3;
                            float f7 = (f2 - f6) / 2.0f;
                            rectF.set(f7, 0.0f, f6 + f7, f3);
                        }
                        canvas.drawBitmap(decodeFile, null, rectF, null);
                        // The decoded source is recycled right after drawing, and the recycle
                        // point is recorded with the bitmap checker.
                        decodeFile.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(decodeFile);
                    }
                    VEVideoEncodeSettings.COMPILE_TYPE compileType = vEVideoEncodeSettings.compileType;
                    // JPEG is the default. Only the WEBP and PNG compile types change it, and a
                    // null type keeps JPEG.
                    compressFormat = Bitmap.CompressFormat.JPEG;
                    if (compileType != null) {
                        switch (compileType) {
                            case COMPILE_TYPE_WEBP:
                                compressFormat = Bitmap.CompressFormat.WEBP;
                                break;
                            case COMPILE_TYPE_PNG:
                                compressFormat = Bitmap.CompressFormat.PNG;
                                break;
                            default:
                                break;
                        }
                    }
                    fw = new BytesFileWriter(str2);
                } catch (Exception e) {
                    // Any exception while building the bitmap or opening the writer reports 200001
                    // for both codes with the exception message, then stops.
                    successResultListener.onCompileError(200001, 200001, -1.0f, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("gradient fallback failed: ").append(e.getMessage())));
                    return;
                }
                try {
                    // The inner catch closes the writer with the pending throwable before
                    // rethrowing, so the writer is closed on both paths. The outer catch turns an
                    // exception into the same 200001 error.
                    try {
                        createBitmap.compress(compressFormat, MathUtils.clamp((int) vEVideoEncodeSettings.getImageCompileQuality().floatValue(), 0, 100), fw);
                    } catch (Throwable th) {
                        CloseHelper.close(fw, th);
                        throw th;
                    }
                    CloseHelper.close(fw, null);
                    // The canvas bitmap is recycled only after the writer is closed, and
                    // completion is reported last.
                    createBitmap.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(createBitmap);
                    successResultListener.onCompileDone();
                    return;
                } catch (Exception e2) {
                    successResultListener.onCompileError(200001, 200001, -1.0f, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("gradient fallback failed: ").append(e2.getMessage())));
                    return;
                }
            } else {
                // With isVideo clear, the single image is re-exported and the original compile
                // callback handles the result.
                ImageNleCompileUtils.exportSingleImage(NLEEditorSession, singleImageData, i3, i4, str2, vEVideoEncodeSettings, nleCompileCallback);
                return;
            }
        }
        // Reached only for sub-code -558 with isVideo clear, and all four arguments are passed on
        // unchanged.
        this.compileCallback.onCompileError(i, i2, f, str);
    }

    @Override
    public final void onCompileProgress(float f) {
        // Progress is not forwarded. getClass throws if the callback is null.
        this.compileCallback.getClass();
    }
}
