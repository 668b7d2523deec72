/*
 * Runs on the capture handler for one sampled frame. It draws the texture into a small RGBA buffer
 * sized from the model input, copies that into the shared readback bitmap, optionally dumps it as
 * a PNG and submits it to the model with an InferenceResultCallback. The frame retained by
 * scheduleInference is released exactly once, whether readback succeeds, is abandoned through the
 * labelled block or throws.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import com.ss.ttlivestreamer.core.transport.ContextUtils;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.Pair;

public final class FrameInferenceTask implements Runnable {
    public final int width;
    public final int height;
    public final CaptureState captureState;
    public final boolean mirror;
    public final int textureId;
    public final Matrix matrix;
    public final ReferenceCounted frame;

    public FrameInferenceTask(int width, int height, CaptureState captureState, boolean mirror, int textureId, Matrix matrix,
            ReferenceCounted frame) {
        this.width = width;
        this.height = height;
        this.captureState = captureState;
        this.mirror = mirror;
        this.textureId = textureId;
        this.matrix = matrix;
        this.frame = frame;
    }

    @Override
    public void run() {
        TraceLogger.begin("TarsInferenceService@c058.onFrame$1L");
        readback: {
            // A zero-sized frame jumps straight to the release at the end.
            if (width == 0 || height == 0) {
                break readback;
            }
            Bitmap bitmap;
            ByteBuffer buffer;
            try {
                int targetWidth;
                int targetHeight;
                // keepSameRatio scales the shorter side to the model input and keeps the aspect
                // ratio. Example: 720x1280 gives width 224 and height 224/0.5625 = 398, and
                // 1280x720 gives height 224 and width 224*1.778 = 398.
                if (captureState.sdkConfigs.keepSameRatio) {
                    if (width < height) {
                        targetWidth = captureState.inputWidth;
                        targetHeight = (int) (targetWidth / ((width * 1.0F) / height));
                    } else {
                        targetHeight = captureState.inputHeight;
                        targetWidth = (int) (targetHeight * ((width * 1.0F) / height));
                    }
                } else {
                    targetWidth = captureState.inputWidth;
                    targetHeight = captureState.inputHeight;
                }
                // Reuses or resizes the shared bitmap and buffer; each is checked for null before
                // use.
                captureState.prepareReadback(targetWidth, targetHeight);
                bitmap = captureState.readbackBitmap;
                if (bitmap == null) {
                    break readback;
                }
                buffer = captureState.readbackBuffer;
                if (buffer == null) {
                    break readback;
                }
                ((Buffer) buffer).clear();
                // The readback helper is created lazily and cached on captureState for later
                // tasks.
                TextureReadback readback = captureState.textureReadback;
                if (readback == null) {
                    readback = new TextureReadback();
                    captureState.textureReadback = readback;
                }
                // mirror carries isOes. Non-OES frames draw with a matrix that may be null, while
                // OES frames need a matrix and are skipped without one.
                if (!mirror) {
                    readback.drawAndReadPixels(false, textureId, matrix, targetWidth, targetHeight, buffer);
                } else if (matrix != null) {
                    readback.drawAndReadPixels(true, textureId, matrix, targetWidth, targetHeight, buffer);
                } else {
                    break readback;
                }
                // Any pending GL error discards this frame instead of submitting its pixels.
                if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
                    break readback;
                }
            } catch (Throwable e) {
                frame.release("tars_inference");
                throw e;
            }
            // Once readback has succeeded the texture is no longer read, so the frame is released
            // before the CPU-side copy.
            frame.release("tars_inference");
            bitmap.copyPixelsFromBuffer(buffer);
            // dumpImage writes the bitmap as a timestamp-named PNG in the app's external files
            // directory; failures are reported and do not stop inference.
            if (captureState.sdkConfigs.dumpImage) {
                try {
                    StringBuilder builder = StringBuilderUtils.acquire();
                    File dumpDir = ViewUtils5.getExternalFilesDir(ContextUtils.getApplicationContext(), null);
                    File outFile = new LocalFile(StringBuilderUtils.release(builder
                            .append(dumpDir != null ? dumpDir.getAbsolutePath() : null)
                            .append('/')
                            .append(System.currentTimeMillis())
                            .append("_dump.png")));
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    FileOutput fos = new FileOutput(outFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    ViewUtils5.reportException(e);
                }
            }
            // Stage 4 blocks scheduleInference until InferenceResultCallback sets it back to 3;
            // with disableTarsInference, stage stays at 3.
            if (!captureState.sdkConfigs.disableTarsInference) {
                long startTime = System.currentTimeMillis();
                captureState.stage = 4;
                if (captureState.tarsInference != null) {
                    // The bitmap goes under the key img, and startTime travels to the callback as
                    // the report's timestamp.
                    captureState.tarsInference.runInference(captureState.scene,
                            MapUtils.mapOf(new Pair<String, Object>("img", bitmap)),
                            new InferenceResultCallback(captureState, startTime));
                }
            }
            // Clearing the pending flag lets the next sampled frame schedule a task.
            captureState.inferencePending = false;
            TraceLogger.end("TarsInferenceService@c058.onFrame$1L");
            return;
        }
        frame.release("tars_inference");
        TraceLogger.end("TarsInferenceService@c058.onFrame$1L");
    }
}
