/*
 * Reads typed portrait values from a map keyed by name; the session, settings and switch fields
 * are held for callers and are not read here.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.portrait.VideoQualityPortrait;

import java.util.Map;

/**
 * 各类画像
 */
public final class PortraitEstimator {

    public ProbeSession probeSession;
    public GearSettings gearSettings;
    public ProbeSwitches probeSwitches;
    public Map<String, VideoQualityPortrait> portraits;

    // 读取浮点类型的画像值, 不存在时返回-1
    public float getFloatPortrait(String key) {
        if (portraits != null && portraits.containsKey(key)) {
            VideoQualityPortrait portrait = portraits.get(key);
            // An entry of any other data type, or a null float, also gives -1, so a stored -1
            // can't be told apart from a missing value.
            if (portrait.dataType == ValueType9.FLOAT && portrait.floatValue != null) {
                return portraits.get(key).floatValue;
            }
        }

        return -1.0F;
    }
}
