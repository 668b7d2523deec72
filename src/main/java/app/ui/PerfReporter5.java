/*
 * Receives camera performance callbacks and logs each key and value through CameraLog.logIo. For
 * the runtime-info key, it parses the JSON string into the capturer's exposure, fps and ISO
 * fields, then notifies the capturer's time listener. When AvgISO is absent or null, it asks the
 * camera for ISO instead, at most once per five seconds, tracked through the capturer's
 * lastIsoQueryTime.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONObject;

public final class PerfReporter5 implements CameraStateCallback {
    public final CameraVideoCapturer cameraCore;

    public PerfReporter5(CameraVideoCapturerImpl capturer) {
        this.cameraCore = capturer;
    }

    @Override
    public final void onPerfString(String key, String value) {
        if (CameraLog.shouldLog(ReportType3.REPORT_ALOG, 4)) {
            CameraLog.logIo(4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("perfString key:").append(key).append(" value:").append(value)));
        }
        if ("te_record_camera_runtime_info".equals(key)) {
            // Any exception while parsing or reading ends the update at that point. Fields already
            // written keep their new values, and the listener is not called.
            try {
                JSONObject object = new JSONObject(value);
                // The avgExposureTime value is stored in lastFrameTimestamp, and that field is
                // later passed to onStartTime.
                this.cameraCore.lastFrameTimestamp = JSONObjectProtectorUtils.getLong(object, "avgExposureTime");
                this.cameraCore.avgFps = JSONObjectProtectorUtils.getLong(object, "AvgFps");
                // optDouble gives -1.0 when AvgCaptureResultFPS is missing or not numeric.
                this.cameraCore.avgCaptureResultFps = object.optDouble("AvgCaptureResultFPS", -1.0d);
                // isNull is true both for a missing key and for a JSON null value.
                if (object.isNull("AvgISO")) {
                    // Ask the camera directly, at most once every five seconds
                    long currentTimeMillis = System.currentTimeMillis();
                    CameraVideoCapturer camera = this.cameraCore;
                    // With the last query at 10,000 ms, a call at 14,000 ms is skipped and one at
                    // 15,001 ms queries again. The time is saved before querying, so a zero or
                    // failed result still waits five seconds.
                    if (currentTimeMillis - camera.lastIsoQueryTime > 5000) {
                        camera.lastIsoQueryTime = currentTimeMillis;
                        int iso = camera.tECameraCapture.getISO(camera.cameraCallbackBridge);
                        // A zero or negative ISO leaves the previous avgIso unchanged.
                        if (iso > 0) {
                            this.cameraCore.avgIso = iso;
                        }
                    }
                } else {
                    this.cameraCore.avgIso = JSONObjectProtectorUtils.getLong(object, "AvgISO");
                }
                CameraVideoCapturer camera = this.cameraCore;
                TimeListener3 timeListener = camera.timeListener;
                if (timeListener != null) {
                    timeListener.onStartTime(camera.lastFrameTimestamp);
                    CameraVideoCapturer camera1 = this.cameraCore;
                    camera1.timeListener.onTimeUpdate(camera1.avgIso);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onPerfLong(long value, String key) {
        if (CameraLog.shouldLog(ReportType3.REPORT_ALOG, 4)) {
            CameraLog.logIo(4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("perfLong key:").append(key).append(" value:").append(value)));
        }
    }

    @Override
    public final void onPerfDouble(double value, String key) {
        if (CameraLog.shouldLog(ReportType3.REPORT_ALOG, 4)) {
            CameraLog.logIo(4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("perfDouble key:").append(key).append(" value:").append(value)));
        }
    }
}
