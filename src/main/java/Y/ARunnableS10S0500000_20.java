/*
 * Two video frame tasks selected by taskType share five untyped fields whose runtime types differ
 * per task. Case 0 wraps an RTC frame's pixel format and texture matrix in an ImageTransformInfo,
 * passes the frame's texture to an abnormal-frame detector and releases the frame afterwards. Case
 * 1 decides what happens to a captured texture buffer. With a positive fence and a handler it
 * posts a follow-up runnable; otherwise it releases the buffer at once and reports event 12 with
 * the capture time. Both run inside TraceSection begin and end calls.
 */
package Y;

import android.os.Handler;

import common.CommonUtils;
import common.EncodeSettingHelper;
import app.ui.EventService;
import common.ExceptionFilter;
import app.ui.ImageTransformInfo;
import app.ui.TextureBuffer;
import common.TextureFormat;
import common.TraceSection;
import app.ui.VideoSinkWrapper;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;

public class ARunnableS10S0500000_20 implements Runnable {
    /**
     * In case 0 frameBuffer holds a VideoPixelFormat, rtcFrame an RTC VideoFrame, textureType a
     * TextureFormat and setting a VideoSinkWrapper. In case 1 frameBuffer holds a VideoFrame,
     * rtcFrame a TextureBuffer, detector a Handler, textureType a LiveSdkSetting and setting an
     * EventService.
     */
    public Object detector;
    public Object textureType;
    public Object rtcFrame;
    public Object frameBuffer;
    public Object setting;
    public final int taskType;

    public ARunnableS10S0500000_20(Object frameBuffer, Object rtcFrame, Object detector, Object textureType, Object setting, int taskType) {
        this.taskType = taskType;
        this.frameBuffer = frameBuffer;
        this.rtcFrame = rtcFrame;
        this.detector = detector;
        this.textureType = textureType;
        this.setting = setting;
    }

    public static final void runConsumeVideoFrame(ARunnableS10S0500000_20 task) {
        TraceSection.begin("VideoSinkWrapper@73b0.consumeVideoFrameInternal$1");
        try {
            task.processTexture2();
        } catch (Throwable t) {
            // Throwables the filter ignores are swallowed so the trace section still ends; others
            // propagate before the end call.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("VideoSinkWrapper@73b0.consumeVideoFrameInternal$1");
    }

    public static final void runFromAvfVideoFrame(ARunnableS10S0500000_20 task) {
        VideoFrame frame = (VideoFrame) task.frameBuffer;
        TextureBuffer buffer = (TextureBuffer) task.rtcFrame;
        Handler handler = (Handler) task.detector;
        LiveSdkSetting setting = (LiveSdkSetting) task.textureType;
        EventService service = (EventService) task.setting;
        TraceSection.begin("VeLivePusherHelper@bd6f.fromAVFVideoFrame$1L");
        // Both conditions are needed for the deferred path; a zero or negative fence, or a null
        // handler, falls through to immediate release here.
        if (buffer.getFence() > 0L && handler != null) {
            // The follow-up gets the frame, setting, buffer and service with type code 18. None of
            // the release or reporting below happens on this path.
            ARunnableS26S0400000_20 inner = new ARunnableS26S0400000_20(frame, setting, buffer, service, 18);
            CommonUtils.postToHandler(handler, inner);
        } else {
            // The tagged release is used only when the encode setting is enabled for this
            // LiveSdkSetting.
            if (EncodeSettingHelper.isEnabled(setting)) {
                buffer.release("PusherEncode");
            } else {
                buffer.release();
            }
            // With no service the buffer is still released; only the report is skipped.
            if (service != null) {
                long dispatchTs = frame.getBuffer().getCaptureMs();
                service.report(12, dispatchTs);
            }
        }
        TraceSection.end("VeLivePusherHelper@bd6f.fromAVFVideoFrame$1L");
    }

    public final void processTexture2() {
        // The finally block releases the RTC frame even when building the info or the detector
        // call throws.
        try {
            // Transform info is built from the pixel format's name, -1 and the frame's texture
            // matrix, with null as the last argument.
            ImageTransformInfo info = new ImageTransformInfo(((VideoPixelFormat) this.frameBuffer).toString(), -1, ((com.ss.bytertc.engine.video.VideoFrame) this.rtcFrame).getTextureMatrix(), null);
            int textureID = ((com.ss.bytertc.engine.video.VideoFrame) this.rtcFrame).getTextureID();
            VideoSinkWrapper sinkWrapper = (VideoSinkWrapper) this.setting;
            // A positive abTestValue replaces the frame's texture id. With abTestValue 0 and
            // texture id 7 the detector gets 7; with abTestValue 5 it gets 5.
            int abOverride = sinkWrapper.abTestValue;
            if (abOverride <= 0) {
                abOverride = textureID;
            }
            TTLHAbnormalDetectorJava detector = (TTLHAbnormalDetectorJava) this.detector;
            // Reference comparison with the enum constant, so any other format, including null,
            // gives false.
            boolean isOES = (TextureFormat) this.textureType == TextureFormat.TEXTURE_OES;
            detector.processTexture(abOverride, ((com.ss.bytertc.engine.video.VideoFrame) this.rtcFrame).getWidth(), ((com.ss.bytertc.engine.video.VideoFrame) this.rtcFrame).getHeight(), isOES, info);
        } finally {
            ((com.ss.bytertc.engine.video.VideoFrame) this.rtcFrame).release();
        }
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runConsumeVideoFrame(this);
                return;
            case 1:
                runFromAvfVideoFrame(this);
                return;
            default:
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
