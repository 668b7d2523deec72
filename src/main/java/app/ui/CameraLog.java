/*
 * Static logging helpers that filter by report type and level, then write camera events to the IO
 * or Kibana device returned by AVLog. A write is skipped silently when that device is null.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

public final class CameraLog {
    /**
     * REPORT_ALL admits every level, and REPORT_TRACE admits levels up to 5, so 6 is rejected.
     * Every other type, REPORT_SLARDAR and REPORT_ALOG included, returns false at once.
     */
    public static boolean shouldLog(ReportType3 type, int level) {
        boolean allowed = true;
        switch (type) {
            case REPORT_ALL:
                break;
            case REPORT_TRACE:
                if (level > 5) {
                    allowed = false;
                }
                break;
            default:
                return false;
        }
        return allowed;
    }

    public static void logIo(int level, String message) {
        if (!shouldLog(ReportType3.REPORT_ALOG, level)) {
            return;
        }
        LogDevice ioDevice = AVLog.getLogIODevice();
        if (ioDevice != null) {
            ioDevice.write(level, "CameraVideoCapturer", "camera_event", message, null);
        }
    }

    public static void logKibana(int level, String tag, String message) {
        if (!shouldLog(ReportType3.REPORT_TRACE, level)) {
            return;
        }
        LogDevice kibanaDevice = AVLog.getLogKibanaDevice();
        if (kibanaDevice != null) {
            kibanaDevice.write(level, tag, "camera_event", message, null);
        }
    }
}
