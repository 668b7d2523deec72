/*
 * Builds a FloatRange from a DetectRange's min and max, and places a value relative to such a
 * range.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.DetectRange;

public final class DetectRangeUtils {

    /**
     * Returns -1 below start, 0 within both inclusive ends, and 1 above; e.g. for 0.2..0.8, 0.8
     * gives 0 and 0.81 gives 1.
     */
    public static final int compareToRange(float compare, FloatRange range) {
        if (compare < ((Number) range.getStart()).floatValue()) {
            return -1;
        }
        if (compare <= ((Number) range.getEndInclusive()).floatValue()) {
            return 0;
        }
        return 1;
    }

    public static final FloatRange fromDetectRange(DetectRange detectRange) {
        float start = detectRange.min;
        float end = detectRange.max;
        return new FloatRange(start, end);
    }
}
