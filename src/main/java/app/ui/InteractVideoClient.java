/*
 * Receives local video either as I420 byte buffers through pushFrame or as GL textures through
 * onTextureFrame. It forwards a frame to the RTC publisher only while an InteractClient is set and
 * needPublishFrame is true, always casting the client to RtcVideoPublisher. The byte path builds
 * the DirectBufferVideoFrame itself and handles resolution changes, timestamps and push-result
 * reporting. The texture path hands the frame to the publisher and then drains GL errors through
 * checkGlError. Call durations go into the sliding sample window.
 */
package app.ui;

import Y.ARunnableS2S0120000_20;

import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.data.VideoRotation;
import com.ss.bytertc.engine.video.VideoCaptureConfig;
import com.ss.bytertc.engine.video.impl.DirectBufferVideoFrame;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLContext;

public final class InteractVideoClient implements RtcFrameSink, VideoFrameSink {
    public final String logTag;
    /**
     * Per-instance counts of GL_INVALID_OPERATION (1282) and GL_OUT_OF_MEMORY (1285) since the
     * last stats report; both are reset together after each report.
     */
    public int invalidOperationCount;
    public int outOfMemoryCount;
    /**
     * Static totals shared by every instance and never reset; they are reported next to the
     * per-instance counts.
     */
    public static int totalErrorFrames1282;
    public static int totalErrorFrames1285;
    public static int totalGlContextCheckFrameCount;
    /**
     * Counts checkGlError calls on this instance; every 75th call may log stats.
     */
    public int glContextCheckFrameCount;
    /**
     * Latches that send the first error to the remote log, and then once more the next check that
     * finds INVALID_OPERATION. Any other errors go only to the local error log.
     */
    public boolean hasCatchedGlContextError;
    public boolean hasCatchedGlInvalidOperation;
    public final SlidingSampleWindow sampleWindow;
    /**
     * Gate read by both push paths; while it is false, frames never reach the client.
     */
    public boolean needPublishFrame;
    public InteractClient interactClient;

    /**
     * Wall-clock time of the last periodic marker, refreshed at most every 10 s.
     */
    public long borderCaptureTime = 0;

    public InteractVideoClient() {
        this.logTag = "InteractVideoClient";
        this.sampleWindow = new SlidingSampleWindow();
    }

    /**
     * Drains pending GL error flags, tallies INVALID_OPERATION and OUT_OF_MEMORY, and logs the
     * results. glGetError only reports the current context, so this must run on the thread that
     * did the GL work.
     */
    public final void checkGlError() {
        String errorMessage = "";
        glContextCheckFrameCount++;
        totalGlContextCheckFrameCount++;

        int loopIndex = 0;
        boolean foundInvalidOperation = false;
        int errorCode = GLES20.glGetError();
        while (errorCode != GLES20.GL_NO_ERROR) {
            // Codes are appended in read order, so two errors give ", error code:1282, error
            // code:1285".
            errorMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(errorMessage).append(", error code:").append(errorCode));
            if (errorCode == GLES20.GL_INVALID_OPERATION) {
                this.invalidOperationCount++;
                totalErrorFrames1282++;
                foundInvalidOperation = true;
            } else if (errorCode == GLES20.GL_OUT_OF_MEMORY) {
                this.outOfMemoryCount++;
                totalErrorFrames1285++;
            }
            errorCode = GLES20.glGetError();
            // read at most 10 errors per check
            if (++loopIndex >= 10) {
                break;
            }
        }

        // An empty message means no error was read in this check.
        if (!TextUtils.isEmpty(errorMessage)) {
            AVLog.ioe("GLUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rtc opengl error:").append(errorMessage)));
            if (!this.hasCatchedGlContextError) {
                this.hasCatchedGlContextError = true;
                AVLog.logKibana(6, this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rtc opengl error:").append(errorMessage)), null);
            } else if (foundInvalidOperation && !this.hasCatchedGlInvalidOperation) {
                this.hasCatchedGlInvalidOperation = true;
                AVLog.logKibana(6, this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rtc opengl error:").append(errorMessage)), null);
            }
        }

        // Counts build up until a 75th check finds either one nonzero. For example, at check 150
        // with outOfMemoryCount 2, the report is logged and both counts return to 0.
        if (this.glContextCheckFrameCount % 75 == 0 &&
                (this.invalidOperationCount > 0 || this.outOfMemoryCount > 0)) {
            String statsMessage = ViewUtils5.format(
                    "RTC OPENGL errors:[current 5s(1285_occurs:%d, 1282_occurs:%d) ,total(1285_occurs:%d, 1282_occurs:%d), total_frames_number:%d]",
                    new Object[]{this.outOfMemoryCount, this.invalidOperationCount,
                    totalErrorFrames1285, totalErrorFrames1282,
                    totalGlContextCheckFrameCount});
            AVLog.logKibana(6, this.logTag, statsMessage, null);

            this.invalidOperationCount = 0;
            this.outOfMemoryCount = 0;
        }
    }

    /**
     * Publishes an I420 frame held in data's backing array: width*height luma bytes followed by
     * two quarter-size chroma planes. By index, extras may carry external data (0), supplementary
     * info (1) and a TimestampPair (3).
     */
    @Override
    public final void pushFrame(ByteBuffer data, int width, int height, long timestampNs, Object... extras) {
        long startTime = 0L;
        if (this.sampleWindow != null) {
            startTime = System.currentTimeMillis();
        }
        Buffer requestBuffer = null;
        // extras[0], when present, must be a Buffer or null, or this cast throws before anything
        // is published.
        if (extras.length >= 1) {
            requestBuffer = (Buffer) extras[0];
        }
        if (DebugLog3.isEnabled()) {
            AVLog.i(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Send rtc extra data ").append(requestBuffer == null ? "null" : requestBuffer.capacity())));
        }
        InteractClient client = this.interactClient;
        if (client != null && this.needPublishFrame) {
            long currentTimeMs = System.currentTimeMillis();
            // Refreshes the 10 s marker; unlike the texture path, nothing is logged here.
            if (currentTimeMs - this.borderCaptureTime > 10000) {
                this.borderCaptureTime = currentTimeMs;
            }
            // Nanoseconds to milliseconds; used only for the debug trace.
            long timestampMs = timestampNs / 1000000;
            RtcVideoPublisher publisher = (RtcVideoPublisher) client;
            RtcInteractSession session = publisher.session;
            // The session's own gate drops the frame and records the reason in lastError.
            if (!session.needPublishFrame) {
                session.lastError = "VideoClient needPublishFrame.";
            } else {
                // repeatCount counts the frames between traces; a trace is written at most every
                // 10 s, reports the count and resets it.
                publisher.repeatCount++;
                long now = System.currentTimeMillis();
                if (now - publisher.lastTraceTime >= 10000) {
                    publisher.lastTraceTime = now;
                    AVLog.debugTrace(data, width, height, timestampMs,
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" (repeat ").append(publisher.repeatCount).append(" times)")));
                    publisher.repeatCount = 0;
                }
                session.pushMonitor.onFrameReceived();
                ByteBuffer extraData = null;
                if (extras.length >= 1 && extras[0] instanceof ByteBuffer) {
                    extraData = (ByteBuffer) extras[0];
                }
                ByteBuffer supplementaryInfo = null;
                // Supplementary info is attached only when the config enables it and extras[1] is
                // a ByteBuffer.
                if (session.clientConfig.sendSupplementaryInfo && extras.length >= 2 && extras[1] instanceof ByteBuffer) {
                    supplementaryInfo = (ByteBuffer) extras[1];
                }
                DirectBufferVideoFrame frame = new DirectBufferVideoFrame(VideoPixelFormat.I420);
                // The frame is stamped with the current wall clock in microseconds (1000 times
                // currentTimeMillis), not with timestampNs.
                frame.setTimeStampUs(TimeUnit.MILLISECONDS.toMicros(1L) * System.currentTimeMillis());
                // I420 layout: Y plane followed by quarter-size U and V planes
                int ySize = width * height;
                // data.array() needs a heap-backed buffer, and planes are taken from offset 0 of
                // that array whatever data's position is. For 640x480, Y is 307200 bytes at 0, U
                // is 76800 bytes at 307200 and V is 76800 bytes at 384000, with strides 640, 320
                // and 320.
                frame.setPlaneData(0, ByteBuffer.wrap(data.array(), 0, ySize).slice().asReadOnlyBuffer());
                frame.setPlaneStride(0, width);
                int chromaSize = ySize / 4;
                frame.setPlaneData(1, ByteBuffer.wrap(data.array(), ySize, chromaSize).slice().asReadOnlyBuffer());
                int chromaStride = width / 2;
                frame.setPlaneStride(1, chromaStride);
                frame.setPlaneData(2, ByteBuffer.wrap(data.array(), ySize * 5 / 4, chromaSize).slice().asReadOnlyBuffer());
                frame.setPlaneStride(2, chromaStride);
                frame.setWidth(width);
                frame.setHeight(height);
                frame.setExternalDataInfo(extraData);
                frame.setSupplementaryInfo(supplementaryInfo);
                frame.setRotation(VideoRotation.VIDEO_ROTATION_0);
                // Both capture-config checks run before lastWidth and lastHeight are updated, so
                // they also fire on the first frame while the stored size is still 0. Both can
                // apply to the same frame.
                if (publisher.lastWidth != width || publisher.lastHeight != height) {
                    RtcClientConfig config = session.clientConfig;
                    if (config.clientMixUseOriginStream && config.mixType == MixType.RTC_CLIENT_MIX) {
                        VideoCaptureConfig captureConfig = new VideoCaptureConfig(width, height, config.videoConfig.frameRate);
                        session.rtcVideo.setVideoCaptureConfig(captureConfig);
                        AVLog.iow("ClientImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("RtcClientMixUseOriginStream, setVideoCaptureConfig: ").append(captureConfig.toString())));
                    }
                }
                if ((publisher.lastWidth != width || publisher.lastHeight != height) && session.streamConfig.isAnchorNet()) {
                    VideoCaptureConfig captureConfig = new VideoCaptureConfig(width, height, session.clientConfig.videoConfig.frameRate);
                    session.rtcVideo.setVideoCaptureConfig(captureConfig);
                    AVLog.iow("ClientImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("AnchorNet, setVideoCaptureConfig1: ").append(captureConfig.toString())));
                }
                // A stored size of zero marks the first frame, which is recorded without a
                // resolution-change event.
                if (publisher.lastWidth == 0 || publisher.lastHeight == 0) {
                    publisher.lastWidth = width;
                    publisher.lastHeight = height;
                } else if (publisher.lastWidth != width || publisher.lastHeight != height) {
                    // A later size change fires event 22 with the new size and reports the old and
                    // new sizes to the push monitor before storing the new size.
                    ClientEventListener listener = session.eventListener;
                    if (listener != null) {
                        listener.onEvent(session, 22, 0L, 0L, width, height);
                    }
                    session.pushMonitor.onResolutionChanged(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("origin video with:").append(publisher.lastWidth).append(" height:").append(publisher.lastHeight)
                            .append(" current video width:").append(width).append(" height:").append(height)));
                    publisher.lastWidth = width;
                    publisher.lastHeight = height;
                }
                // Original capture and effect timestamps are forwarded only when the session both
                // enables and supports them.
                if (extras.length >= 4 && extras[3] instanceof TimestampPair) {
                    if (session.originalTimestampEnabled && session.originalTimestampSupported) {
                        TimestampPair timestamps = (TimestampPair) extras[3];
                        session.lastCaptureTimestampMs = timestamps.captureTimestampMs;
                        frame.setOriginalCaptureTimestampMs(timestamps.captureTimestampMs);
                        frame.setOriginalEffectTimestampMs(timestamps.effectTimestampMs);
                    }
                }
                int pushResult = session.rtcVideo.pushExternalVideoFrame(frame);
                if (session.pushMonitor != null) {
                    VPassInteractCfg cfg = session.interactCfg;
                    // A non-negative return counts as success. The monitor is told inline when
                    // isSyncPushResult is set, and otherwise through runAsync.
                    if (cfg != null && cfg.isSyncPushResult()) {
                        session.pushMonitor.onPushResult(pushResult >= 0);
                    } else {
                        VideoPushMonitor monitor = session.pushMonitor;
                        boolean success = pushResult >= 0;
                        InteractThreadUtils.runAsync(new ARunnableS2S0120000_20(monitor, success, 1));
                    }
                }
                // A negative result is kept in lastError, but the frame size is still reported
                // below.
                if (pushResult < 0) {
                    session.lastError = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("RTC push videoFrame exception ret = ").append(pushResult));
                }
                session.frameSizeListener.onFrameSize(width, height);
            }
        }
        // The duration covers the whole call, dropped frames included.
        if (this.sampleWindow != null) {
            long duration = System.currentTimeMillis() - startTime;
            this.sampleWindow.addSample(duration);
        }
    }

    /**
     * Passes a texture frame to the publisher with the EGL context from GLThreadManager rather
     * than rtcContext, and converts timestampUs to milliseconds. The remaining arguments are
     * passed on as received.
     */
    @Override
    public final void onTextureFrame(EGLContext rtcContext, int textureId, boolean bl2, ReferenceCounted referenceCounted, int width, int height, long timestampUs, float[] transformMatrix, long surfaceTimestamp, Object... extras) {
        long startTime = 0L;
        if (this.sampleWindow != null) {
            startTime = System.currentTimeMillis();
        }
        Buffer requestBuffer = null;
        if (extras.length >= 1) {
            requestBuffer = (Buffer) extras[0];
        }
        if (DebugLog3.isEnabled()) {
            AVLog.i(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Send rtc extra data ").append(requestBuffer == null ? "null" : requestBuffer.capacity())));
        }
        InteractClient client = this.interactClient;
        if (client != null && this.needPublishFrame) {
            long currentTimeMs = System.currentTimeMillis();
            // At most one log line every 10 s, naming the texture id.
            if (currentTimeMs - this.borderCaptureTime > 10000) {
                AVLog.ioi(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Input interact video frame tex ").append(textureId)));
                this.borderCaptureTime = currentTimeMs;
            }
            try {
                long timestampMs = timestampUs / 1000;
                android.opengl.EGLContext eglContext = GLThreadManager.getEGLContext();
                ((RtcVideoPublisher) client).pushFrame(eglContext, textureId, bl2, transformMatrix, referenceCounted, width, height, timestampMs, surfaceTimestamp, extras);
                // GL errors are checked here after a normal push and again in the catch block, so
                // failed pushes also feed the error counters.
                this.checkGlError();
            } catch (Throwable e) {
                Diagnostics.logger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.logTag).append(".onTextureFrameAvailable")), e);
                // With the debug flag set, the error is rethrown, skipping the rest of this block
                // and the timing sample below.
                boolean isDebugFlags = DebugFlags22.isEnabled();
                if (isDebugFlags) {
                    throw new AndroidRuntimeException(e.getMessage(), e);
                }

                AVLog.ioe(this.logTag, "Rtc updateVideoFrame error", e);
                this.checkGlError();
                // Otherwise the failure is stored in the session's lastError instead of
                // propagating.
                String errorMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("VideoClient update frame exception(").append(e.getMessage()).append(")"));
                ((RtcVideoPublisher) client).session.lastError = errorMessage;
            }
        }
        if (this.sampleWindow != null) {
            long duration = System.currentTimeMillis() - startTime;
            this.sampleWindow.addSample(duration);
        }
    }

    /**
     * Raw frames are accepted and ignored.
     */
    @Override
    public final void onRawFrame(EGLContext eGLContext, int n2, boolean bl2, int n3, int n4, long l2, float[] fArray, Object... objectArray) {
    }
}
