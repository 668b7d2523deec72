/*
 * Receives the first abnormal frame detection result; two reporter classes implement it.
 */
package app.ui;

import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectResultJava;

public interface AbnormalDetectCallback {
    void firstAbnormalCallback(TTLHAbnormalDetectResultJava result);
}
