/*
 * Static range guards for raw metric values. Numeric checks return 0 when a value is out of range,
 * and the string check returns "-1".
 */
package app.ui;

import kotlin.text.StringsKt;

// 监控阈值工具方法：检测各种指标是否在合理区间
public final class MonitorValueChecker {
    public static final int DEFAULT_VALUE = 0;

    // 必须 ≥1 且 <1073741825，否则返回 0
    public static final long checkMemoryLimit(long value) {
        // The exclusive bound makes 1073741824 the largest accepted value. Zero and negatives also
        // return 0.
        if (1L <= value && value < 1073741825L) {
            return value;
        }
        return 0L;
    }

    // 必须 ≥1 且 <107374182401，否则返回 0
    public static final long checkSizeLimit(long value) {
        // Accepts up to 107374182400. For example, 107374182401 returns 0.
        if (1L <= value && value < 107374182401L) {
            return value;
        }
        return 0L;
    }

    // 必须 ≥1 且 <107374182401，否则返回 0
    public static final long checkCountLimit(long value) {
        // Same bounds as checkSizeLimit, so both treat the same inputs as valid.
        if (1L <= value && value < 107374182401L) {
            return value;
        }
        return 0L;
    }

    // 字符串类指标：非空白且为数字，且值 ≤104857600，否则返回 "-1"
    public static final String checkStringValue(String value) {
        if (value == null || StringsKt.isBlank(value)) {
            return "-1";
        }
        // Non-numeric text parses to null and ends as "-1". Only the upper bound is checked, so
        // negative numbers pass.
        Long longValue = NumberParser.toLongOrNull(value);
        if (longValue != null) {
            if (longValue > 104857600L) {
                return "-1";
            }
            // Returns the caller's original text, not a reformatted number.
            return value;
        }
        return "-1";
    }

    // 字符串转 long：null 或无法解析返回 -1，不在 [1, 104857601) 范围内返回 0
    public static long toLongValue(String value) {
        if (value != null) {
            Long parsed = NumberParser.toLongOrNull(value);
            if (parsed != null) {
                long l = parsed;
                // For example, "0" gives 0, "104857600" is kept, "104857601" gives 0 and "abc"
                // gives -1.
                if (1L <= l && l < 104857601L) {
                    return l;
                }
                return 0L;
            }
        }
        return -1L;
    }
}
