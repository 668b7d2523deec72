/*
 * Samples live video frames at a configured interval, reads each sampled texture back into a small
 * bitmap and feeds it to an on-device model for the configured scene. The constructor picks a GL
 * handler and runs prepareModel on it, which starts a chain of callbacks that moves stage from 1
 * (downloading) to 2 (loading) to 3 (ready). onData schedules work only at stage 3, handing a
 * retained frame to FrameInferenceTask on the handler. inferencePending is set when a task is
 * posted and blocks further scheduling until it is cleared. onRelease resets stage, detaches the
 * callbacks and frees the readback bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.tars.wrap.TarsWrapperInference;
import com.ss.lyrax.video.TTLHTarsSdkConfigs;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.nio.ByteBuffer;

public final class CaptureState implements Releasable4, FrameListener4 {
    public final LogUploader logUploader;
    public final FrameNodeReleaser frameNodeReleaser;
    public final TTLHTarsSdkConfigs sdkConfigs;
    public final TarsWrapperInference tarsInference;
    public final String scene;
    public final int inputWidth;
    public final int inputHeight;
    public final boolean useTransform;
    /**
     * This starts at construction time, so the first inference waits at least one
     * sdkConfigs.interval after the object is built.
     */
    public volatile long lastFrameTime = System.currentTimeMillis();
    /**
     * These are throttle timestamps for success and failure logging in InferenceResultCallback;
     * starting at zero lets the first report through.
     */
    public long lastDetectReportTime;
    public long lastInferenceReportTime;
    public boolean firstReady;
    public boolean secondReady;
    /**
     * Set by scheduleInference when a task is posted, and cleared when posting fails or after
     * FrameInferenceTask has submitted the bitmap to the model.
     */
    public volatile boolean inferencePending;
    public int stage; // 0 idle, 1 pre-downloading, 2 pre-loading, 3 ready, 4 inference in progress
    /**
     * This handler runs both model preparation and readback tasks; when it is null, tasks are
     * never posted and scheduleInference undoes its retain.
     */
    public final Handler handler;
    /**
     * The readback bitmap and direct buffer are reused across tasks; prepareReadback reallocates
     * them only when the target size changes.
     */
    public Bitmap readbackBitmap;
    public ByteBuffer readbackBuffer;
    public int readbackWidth;
    public int readbackHeight;
    public TextureReadback textureReadback;

    public CaptureState(PushConfig configs) {
        logUploader = configs.services.getService(LogUploader.class);
        frameNodeReleaser = configs.services.getService(FrameNodeReleaser.class);
        sdkConfigs = configs.options.ttlhABSettingsConfigs.getTarsSdkConfigs();
        tarsInference = TarsInferenceProvider.inference;
        scene = sdkConfigs.scene;
        // This is the model input edge in pixels; FrameInferenceTask uses it directly, or as the
        // length of the shorter side when keepSameRatio is set.
        inputWidth = 224;
        inputHeight = 224;
        useTransform = configs.options.useTransformMatrix();
        Handler resolvedHandler = null;
        // The handler comes from the render thread holder in render-thread mode and from the
        // utility GL thread otherwise; either service may be absent, leaving handler null.
        if (configs.options.isRenderThreadEnabled()) {
            RenderThreadHolder renderThreadHolder = configs.services.getService(RenderThreadHolder.class);
            if (renderThreadHolder != null) {
                resolvedHandler = renderThreadHolder.getVideoCaptureHandler();
            }
        } else {
            UtilGlThreadHolder utilGlThreadHolder = configs.services.getService(UtilGlThreadHolder.class);
            if (utilGlThreadHolder != null) {
                resolvedHandler = utilGlThreadHolder.handler;
            }
        }
        handler = resolvedHandler;
        // With a handler, preparation runs on that thread and the constructor returns early;
        // without one, preparation runs here synchronously.
        if (handler != null) {
            ViewUtils5.postRunnable(handler, this::prepareModel);
            return;
        }
        prepareModel();
    }

    @Override
    public void onRelease() {
        // With stage at 0, scheduleInference rejects every later frame.
        stage = 0;
        if (tarsInference != null) {
            // A no-op observer is swapped in before release so that a late observer event no
            // longer reaches DetectCallback, which would set stage back to 1.
            tarsInference.setObserver(scene, new NoOpCallback11());
        }
        if (tarsInference != null) {
            tarsInference.release(scene);
        }
        // The bitmap is recycled and recorded for crash tracking, then the reference is cleared so
        // that prepareReadback allocates a new one.
        if (readbackBitmap != null) {
            readbackBitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(readbackBitmap);
        }
        readbackBitmap = null;
    }

    @Override
    public void onData(VideoFrame frame, Bundle extras) throws CloneNotSupportedException {
        VideoFrame.Buffer buffer = frame.getBuffer();
        // Buffer type 1 sets isRgba and type 2 sets isOes; a frame of any other type is skipped.
        boolean isRgba = frame.getBuffer().getBufferType() == 1;
        boolean isOes = frame.getBuffer().getBufferType() == 2;
        if (!isRgba && !isOes) {
            return;
        }
        int frameWidth = buffer.getWidth();
        int frameHeight = buffer.getHeight();
        int textureId = buffer.getTextureId();
        Matrix transformMatrix = null;
        // With useTransform, the matrix is taken only from a TextureBuffer; any other buffer
        // passes a null matrix.
        if (useTransform) {
            VideoFrame.Buffer texBuffer = frame.getBuffer();
            if (texBuffer instanceof TextureBuffer) {
                TextureBuffer textureBuffer = (TextureBuffer) texBuffer;
                if (textureBuffer != null) {
                    // Cloning leaves the buffer's own matrix untouched, because multiplyMM writes
                    // its product into texMatrix while reading the original array as the left
                    // operand.
                    float[] texMatrix = (float[]) textureBuffer.getTransformMatrixArray().clone();
                    boolean mirrored = extras.getBoolean("flip_in_crop_and_scale", false);
                    // The FLIP_MATRIX multiplication is applied only when the extras do not report
                    // flip_in_crop_and_scale.
                    if (!mirrored) {
                        android.opengl.Matrix.multiplyMM(texMatrix, 0, textureBuffer.getTransformMatrixArray(), 0, DefaultMatrix.FLIP_MATRIX, 0);
                    }
                    transformMatrix = GlMatrixUtils.convertToMatrix(0, texMatrix);
                }
            }
        } else if (!isRgba) {
            TextureBuffer texture = (TextureBuffer) buffer;
            transformMatrix = texture.getTransformMatrix();
        }
        // isOes becomes the task's mirror flag, and the frame is the reference-counted handle that
        // scheduleInference retains.
        scheduleInference(textureId, frameWidth, frameHeight, isOes, frame, transformMatrix);
    }

    /**
     * A frame passes only if all of the following hold: inference is enabled, stage is 3, a ready
     * flag is set, the model exists, no task is pending, the model is available and the interval
     * has elapsed. Example: with interval 1000 and lastFrameTime 5000, a frame at 5600 is dropped
     * and one at 6000 proceeds.
     */
    public void scheduleInference(int effectiveTextureId, int frameWidth, int frameHeight, boolean isOes,
            ReferenceCounted retainedFrame, Matrix transformMatrix) {
        if (!sdkConfigs.enable || stage != 3 || !(firstReady || secondReady) || tarsInference == null || inferencePending) {
            return;
        }
        if (!tarsInference.isAvailable()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastFrameTime < sdkConfigs.interval) {
            return;
        }
        // Timestamp and pending flag are updated before posting, so a frame arriving meanwhile is
        // rejected. lastFrameTime is not rolled back on a failed post, so the next attempt waits a
        // full interval.
        lastFrameTime = now;
        inferencePending = true;
        Runnable task = new FrameInferenceTask(frameWidth, frameHeight, this, isOes, effectiveTextureId, transformMatrix,
                retainedFrame);
        // The frame is retained before posting so it outlives onData; the task releases it with
        // the same tag, and a failed post releases it here.
        retainedFrame.retain("tars_inference");
        boolean posted = handler != null && ViewUtils5.postRunnable(handler, task);
        if (!posted) {
            retainedFrame.release("tars_inference");
            inferencePending = false;
        }
    }

    /**
     * Keeps a direct RGBA buffer (4 bytes per pixel, so 224x224 gives 200704 bytes) and an
     * ARGB_8888 bitmap of the requested size, reallocating each only when its size differs.
     */
    public void prepareReadback(int width, int height) {
        if (readbackBuffer == null || readbackWidth != width || readbackHeight != height) {
            readbackBuffer = ByteBuffer.allocateDirect(width * height * 4);
        }
        readbackWidth = width;
        readbackHeight = height;
        if (readbackBitmap == null) {
            readbackBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else if (readbackBitmap.getWidth() != readbackWidth || readbackBitmap.getHeight() != readbackHeight) {
            readbackBitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(readbackBitmap);
            readbackBitmap = Bitmap.createBitmap(readbackWidth, readbackHeight, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * If the model reports available, stage moves to 1 and PreDownloadCallback2 is registered at
     * once. Otherwise DetectCallback is installed as observer, and its success starts the same
     * chain.
     */
    public void prepareModel() {
        if (tarsInference != null && tarsInference.isAvailable()) {
            stage = 1;
            if (tarsInference != null) {
                tarsInference.registerListener(scene, new PreDownloadCallback2(this));
            }
        } else {
            if (tarsInference != null) {
                tarsInference.setObserver(scene, new DetectCallback(this));
            }
        }
    }

}
