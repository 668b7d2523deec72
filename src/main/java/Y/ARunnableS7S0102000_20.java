/*
 * Carries a target object and two ints to one of seven video-pipeline tasks chosen by taskIndex,
 * and each task casts target to the type it expects. The tasks run native scene detection on an
 * RGBA buffer, rebuild the YUV plane textures of a GL video sink, recompute an auxiliary stream's
 * encoder size and restart it, set an effect track's output texture, report a remote frame size,
 * recreate a camera SurfaceTexture, and apply a camera preview fps range. Each task brackets its
 * work in a TraceLogger section. Five of them drop any throwable that ExceptionFilter suppresses
 * and rethrow the rest.
 */
package Y;

import X.AuxStream;
import X.AuxStreamEncodeConfig;
import X.CameraCaptureManager2;
import X.CameraVideoCapturer;
import X.EffectTrackSource;
import X.ExceptionFilter;
import X.FrameBufferHolder;
import X.InteractVideoSink;
import X.RemoteVideoRenderer;
import X.StringBuilderUtils;
import X.SurfaceChangedCallback;
import X.ToggleState12;
import X.TraceLogger;
import X.VideoSinkWrapper;
import X.ViewUtils5;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;

import com.ss.android.ttvecamera.TEFrameRateRange;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.data.VideoSolutionMode;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetectResultInfo;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.util.HashMap;
import java.util.Locale;

public class ARunnableS7S0102000_20 implements Runnable {
    public final int taskIndex;
    public Object target;
    /**
     * Pixel width for tasks 0–5; task 6 reads it as the requested minimum fps.
     */
    public int width;
    /**
     * Pixel height for tasks 0–5; task 6 reads it as the requested maximum fps.
     */
    public int height;

    /**
     * Arguments come in the order target, width, height, index.
     */
    public ARunnableS7S0102000_20(Object obj, int i, int i2, int i3) {
        this.taskIndex = i3;
        this.target = obj;
        this.width = i;
        this.height = i2;
    }

    public static final void run$0(ARunnableS7S0102000_20 runnable) {
        TraceLogger.begin("TTLHSceneDetector@3ccd.sceneDetect$1");
        try {
            runnable.sceneDetect();
        } catch (Throwable exception) {
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("TTLHSceneDetector@3ccd.sceneDetect$1");
    }

    public static final void run$1(ARunnableS7S0102000_20 runnable) {
        TraceLogger.begin("InteractVideoSink@c470.createTexture$1");
        try {
            runnable.createTextures();
        } catch (Throwable exception) {
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("InteractVideoSink@c470.createTexture$1");
    }

    public static final void run$2(ARunnableS7S0102000_20 runnable) {
        TraceLogger.begin("AuxStream@2e5b.setDisplayView$1$1$onSurfaceChanged$1");
        try {
            runnable.applyEncoderSize();
        } catch (Throwable exception) {
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("AuxStream@2e5b.setDisplayView$1$1$onSurfaceChanged$1");
    }

    public static final void run$3(ARunnableS7S0102000_20 runnable) {
        EffectTrackSource effectTrackSource = (EffectTrackSource) runnable.target;
        int num = runnable.width;
        int num2 = runnable.height;
        // getClass is called only to throw NullPointerException when target is null.
        effectTrackSource.getClass();
        TraceLogger.begin("EffectTrack@7ea1.onFrame$1L");
        // Hands the source's track and texture ids to the effect engine together with the frame
        // size.
        effectTrackSource.effectEngine.setEffectTrackOutputTexture(effectTrackSource.trackId, effectTrackSource.textureId, num, num2);
        TraceLogger.end("EffectTrack@7ea1.onFrame$1L");
    }

    public static final void run$4(ARunnableS7S0102000_20 runnable) {
        TraceLogger.begin("VideoSinkWrapper@73b0.checkRemoteFrameRenderAndStatics$1");
        try {
            runnable.pushRemoteFrameSize();
        } catch (Throwable exception) {
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("VideoSinkWrapper@73b0.checkRemoteFrameRenderAndStatics$1");
    }

    public static final void run$5(ARunnableS7S0102000_20 runnable) {
        TraceLogger.begin("CameraVideoCapturer@8f5e.getProviderSettings$1");
        try {
            CameraVideoCapturer capturer = (CameraVideoCapturer) runnable.target;
            int num = runnable.width;
            int num2 = runnable.height;
            // The previous SurfaceTexture is released so its native resources are freed before a
            // new one is bound to the same OES texture id.
            SurfaceTexture surfaceTexture = capturer.surfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
            capturer.surfaceTexture = new SurfaceTexture(capturer.oesTextureId);
            // updateTexImage needs the GL context that owns oesTextureId to be current on this
            // thread; otherwise it throws, and the filter decides whether that throwable escapes.
            capturer.surfaceTexture.updateTexImage();
            // Sets the producer buffer size to width×height, for example 1280×720.
            capturer.surfaceTexture.setDefaultBufferSize(num, num2);
        } catch (Throwable exception) {
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("CameraVideoCapturer@8f5e.getProviderSettings$1");
    }

    public static final void run$6(ARunnableS7S0102000_20 runnable) {
        CameraCaptureManager2 cameraCaptureManager2 = (CameraCaptureManager2) runnable.target;
        int num = runnable.width;
        int num2 = runnable.height;
        TraceLogger.begin("CameraCaptureManager@b43e.setCameraPreviewFpsRangeWhenRunning$1L");
        // The state is read once before any change, then used both for the log and for the check
        // below.
        int camera2State = cameraCaptureManager2.cameraCapture.getCameraState(true);
        // The model is lower-cased with Locale.ROOT so that the disallow-list match does not
        // depend on the device locale.
        boolean contains = cameraCaptureManager2.liveConfig.streamConfig.captureBase.camera15FpsDisallowList.contains(Build.MODEL.toLowerCase(Locale.ROOT));
        // On a listed model the requested range is replaced by a fixed 7–30; otherwise a request
        // of 15 and 15 passes through as minimum 15 and maximum 15.
        int num3 = contains ? 7 : num;
        int num4 = contains ? 30 : num2;
        cameraCaptureManager2.captureParams.minFps = num3;
        cameraCaptureManager2.captureParams.maxFps = num4;
        cameraCaptureManager2.captureInfo.sensorOrientation = num3;
        cameraCaptureManager2.captureInfo.previewFormat = num4;
        // Logs the requested and effective values together with the capture params and camera
        // state, before any attempt to change the camera.
        AVLog.logKibana(Log.INFO, "CameraCaptureManager", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                .append("setCameraPreviewFpsRangeWhenRunning notAllow15fps:")
                .append(contains)
                .append(" min:").append(num)
                .append(" max:").append(num2)
                .append(" minFps:").append(num3)
                .append(" maxFps:").append(num4)
                .append(" mCaptureParams:").append(cameraCaptureManager2.captureParams)
                .append(" state:").append(camera2State)), null);
        // Only in state 3 is the range pushed to the running camera; in any other state the values
        // are only stored in captureParams.
        if (camera2State == 3) {
            try {
                cameraCaptureManager2.cameraCapture.setPreviewFpsRangeWhenRunning(
                        new TEFrameRateRange(num3, num4));
            } catch (Throwable exception) {
                // A camera failure is logged with its throwable and not rethrown, so the trace
                // section still closes.
                AVLog.logKibana(Log.ERROR, "CameraCaptureManager", StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                        .append("setCameraPreviewFpsRangeWhenRunning error:")
                        .append(exception.getMessage())), exception);
            }
        }
        TraceLogger.end("CameraCaptureManager@b43e.setCameraPreviewFpsRangeWhenRunning$1L");
    }

    /**
     * Runs the native detector over the target's RGBA buffer at width×height, times the call, and
     * publishes the result as the detector's latest result.
     */
    public final void sceneDetect() {
        long nativeTimeUTCMicros = TimeUtils.nativeTimeUTCMicros();
        // With no RGBA buffer no detection runs, and mLatestResultInfo keeps its previous value.
        if (((TTLHSceneDetector) target).rgbaBuffer == null) {
            AVLog.e("TTLHSceneDetector", "sceneDetect: Failed to convert texture to RGBA ByteBuffer.");
            HashMap hashMap = new HashMap();
            hashMap.put("error", "rgba_conversion_failed");
            return;
        }
        TTLHSceneDetectResultInfo ttlhSceneDetectResultInfo = new TTLHSceneDetectResultInfo();
        int detect = ((TTLHSceneDetector) target).nativeSceneDetect(((TTLHSceneDetector) target).rgbaBuffer, width, height, ttlhSceneDetectResultInfo);
        // A nonzero code is only logged, and the result object is still published below.
        if (detect != 0) {
            AVLog.e("TTLHSceneDetector", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                    .append("sceneDetect: Failed to perform scene detection, detect error: ")
                    .append(detect)));
        }
        long nativeTimeUTCMicros2 = TimeUtils.nativeTimeUTCMicros();
        // Converts microseconds to milliseconds by integer division: 12,345 µs gives 12 ms.
        long nMis = (nativeTimeUTCMicros2 - nativeTimeUTCMicros) / 1000L;
        // The result and its cost are set under one lock, so a reader holding
        // mStatisticResourceLock sees both together.
        synchronized (((TTLHSceneDetector) target).mStatisticResourceLock) {
            ((TTLHSceneDetector) target).mLatestResultInfo = ttlhSceneDetectResultInfo;
            ttlhSceneDetectResultInfo.processCostMs = (int) nMis;
        }
        AVLog.d("TTLHSceneDetector", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                .append("sceneDetect: Scene detection result: ")
                .append(ttlhSceneDetectResultInfo.toString())));
    }

    /**
     * Builds the drawer and the frame buffer holder on first use, resizes the holder to the new
     * frame, then replaces the three YUV plane textures with ones sized for width×height.
     */
    public final void createTextures() {
        // Once the sink is released, no GL objects are created or changed.
        if (((InteractVideoSink) target).released) {
            return;
        }
        // The drawer is created once and takes the config's default video-range setting.
        if (((InteractVideoSink) target).drawer == null) {
            ((InteractVideoSink) target).drawer = new GlRenderDrawer();
            ((InteractVideoSink) target).drawer.setUseVideoRangeDefault(
                    ((InteractVideoSink) target).config.useVideoRangeByDefault());
        }
        if (((InteractVideoSink) target).glSink == null) {
            // The toggle is copied from the sink when the holder is created, so later changes to
            // toggleEnabled do not reach an existing holder.
            ToggleState12 flag = new ToggleState12();
            flag.enabled = ((InteractVideoSink) target).toggleEnabled;
            ((InteractVideoSink) target).glSink = new FrameBufferHolder(flag);
        }
        ((InteractVideoSink) target).glSink.resize(width, height);
        // Luma width is padded to a multiple of 8; the two chroma planes are half size, rounded up
        int alignedWidth = (width + 8 - 1) / 8 * 8;
        // Worked example: width 1001 and height 721 give an aligned luma width of 1008 and chroma
        // planes of 504×361.
        int chromaWidth = alignedWidth + 1 >> 1;
        int chromaHeight = height + 1 >> 1;
        // A positive first id marks textures from an earlier call; all three are deleted and
        // zeroed before new ones are made, so repeated resizes do not pile up GL textures.
        if (((InteractVideoSink) target).yuvTextures[0] > 0) {
            GLES20.glDeleteTextures(((InteractVideoSink) target).yuvTextures.length, ((InteractVideoSink) target).yuvTextures, 0);
            for (int i = 0; i < ((InteractVideoSink) target).yuvTextures.length; i++) {
                ((InteractVideoSink) target).yuvTextures[i] = 0;
            }
        }
        ((InteractVideoSink) target).yuvTextures[0] = InteractVideoSink.createTexture(
                GLES20.GL_TEXTURE0, alignedWidth, height);
        ((InteractVideoSink) target).yuvTextures[1] = InteractVideoSink.createTexture(
                GLES20.GL_TEXTURE1, chromaWidth, chromaHeight);
        ((InteractVideoSink) target).yuvTextures[2] = InteractVideoSink.createTexture(
                GLES20.GL_TEXTURE2, chromaWidth, chromaHeight);
        ((InteractVideoSink) target).frameWidth = width;
        ((InteractVideoSink) target).frameHeight = height;
        ((InteractVideoSink) target).lastFrame = null;
    }

    /**
     * Recomputes the aux stream's output size from the new surface size. If the stream has
     * started, it cancels the pending start task, pushes the new size to the RTC encoder, image
     * source and encode config, then posts the start task again.
     */
    public final void applyEncoderSize() {
        // A zero dimension ignores the surface change and keeps the previous size.
        if (width == 0 || height == 0) {
            return;
        }
        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width = width;
        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height = height;
        // The surface size is stored first, so with limits off it becomes the output size
        // unchanged.
        if (((AuxStream) ((SurfaceChangedCallback) target).parent.l1).interactCfg.limitResolution()) {
            // calcOutputSize runs only when a side exceeds maxResolution; element 0 becomes the
            // width and element 1 the height.
            if (((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width > ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).interactCfg.maxResolution() || ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height > ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).interactCfg.maxResolution()) {
                int[] calcOutputSize = ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).calcOutputSize(
                        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width, ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height);
                ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width = calcOutputSize[0];
                ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height = calcOutputSize[1];
            }
        }
        // Rounds each side up to an even number: 721 becomes 722, and 720 stays 720.
        if (((AuxStream) ((SurfaceChangedCallback) target).parent.l1).interactCfg.alignToEven()) {
            ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width = ((((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width +
                    2 - 1) / 2) * 2;
            ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height = ((((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height +
                    2 - 1) / 2) * 2;
        }
        // removeCallbacks drops every pending post of startTask, so after the repost below at most
        // one copy is queued on workerHandler.
        if (((AuxStream) ((SurfaceChangedCallback) target).parent.l1).started) {
            ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).workerHandler.removeCallbacks(
                    ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).startTask);
            if (((AuxStream) ((SurfaceChangedCallback) target).parent.l1).rtcVideo != null) {
                // The encoder gets a single config at the new size that keeps the stream's
                // frameRate and maxBitrate.
                VideoEncoderConfig videoEncoderConfig = new VideoEncoderConfig(
                        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width, ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height,
                        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).frameRate,
                        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).maxBitrate, 0);
                ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).rtcVideo.setVideoEncoderConfig(
                        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).streamIndex,
                        VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE,
                        new VideoEncoderConfig[]{ videoEncoderConfig }, 1);
            }
            // Without an image source only the encoder settings change.
            if (((AuxStream) ((SurfaceChangedCallback) target).parent.l1).imageSource != null) {
                ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).imageSource.resize(
                        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width, ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height);
            }
            // The encode config copy is updated only when syncEncodeConfig is on and an
            // encodeConfig exists.
            if (((AuxStream) ((SurfaceChangedCallback) target).parent.l1).interactCfg.syncEncodeConfig()) {
                AuxStreamEncodeConfig encodeConfig =
                        ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).streamConfig.encodeConfig;
                if (encodeConfig != null) {
                    encodeConfig.videoWidth = ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).width;
                    encodeConfig.videoHeight = ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).height;
                }
            }
            // Reposting startTask here replaces the one removed above, so a restart runs with the
            // updated size.
            ViewUtils5.postRunnable(((AuxStream) ((SurfaceChangedCallback) target).parent.l1).workerHandler,
                    ((AuxStream) ((SurfaceChangedCallback) target).parent.l1).startTask);
        }
    }

    /**
     * In client mix mode the size goes through updateMixedFrameSize with the render handler;
     * otherwise it goes through updateFrameSize with only the interact id.
     */
    public final void pushRemoteFrameSize() {
        if (((VideoSinkWrapper) target).clientMixMode) {
            ((RemoteVideoRenderer) ((VideoSinkWrapper) target).config.remoteRenderEventHandler).updateMixedFrameSize(width,
                    height, ((VideoSinkWrapper) target).interactId,
                    ((VideoSinkWrapper) target).renderHandler);
            return;
        }
        ((RemoteVideoRenderer) ((VideoSinkWrapper) target).config.remoteRenderEventHandler).updateFrameSize(width, height,
                ((VideoSinkWrapper) target).interactId);
    }

    @Override
    public final void run() {
        // Any index other than 0–6 runs nothing.
        switch (taskIndex) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            case 3:
                run$3(this);
                break;
            case 4:
                run$4(this);
                break;
            case 5:
                run$5(this);
                break;
            case 6:
                run$6(this);
                break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the index so instances can be told apart in logs, for example "5_" followed by
        // Object's class-name@hash text.
        return taskIndex + "_" + super.toString();
    }
}
