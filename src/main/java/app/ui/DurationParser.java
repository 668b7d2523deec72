/*
 * Converts a duration string with an h, ms, m or s suffix into whole seconds by testing the
 * suffix, parsing the numeric part as a long and scaling it with TimeUnit.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;
import kotlin.text.a0;

/**
 * DurationParser - 时长解析器
 *
 * 解析时长字符串格式：
 *   - "5s" -> 5秒
 *   - "3m" -> 3分钟
 *   - "2h" -> 2小时
 *   - "1000ms" -> 1秒
 */
public final class DurationParser {

    public static final int DEFAULT_VALUE = 0;

    /**
     * 解析时长字符串，转换为秒
     *
     * @param duration 格式：数字 + 单位（ms/s/m/h）
     * @return 秒数，无法识别单位时返回 0
     */
    public static long parseSeconds(String duration) {
        // Suffix checks are case-sensitive, so "2H" matches no branch and falls through to zero.
        if (StringsKt.endsWith(duration, "h", false)) {
            return TimeUnit.HOURS.toSeconds(CastLongProtector.parseLong(
                (String) ListProtector.get(a0.LJJLI(duration, new String[]{"h"}, 0, 6), 0)
            ));
        }
        // "ms" 需在 "m" 之前判断
        if (StringsKt.endsWith(duration, "ms", false)) {
            // TimeUnit truncates toward zero, so "1500ms" yields 1 and "999ms" yields 0.
            return TimeUnit.MILLISECONDS.toSeconds(CastLongProtector.parseLong(
                (String) ListProtector.get(a0.LJJLI(duration, new String[]{"ms"}, 0, 6), 0)
            ));
        }
        if (StringsKt.endsWith(duration, "m", false)) {
            return TimeUnit.MINUTES.toSeconds(CastLongProtector.parseLong(
                (String) ListProtector.get(a0.LJJLI(duration, new String[]{"m"}, 0, 6), 0)
            ));
        }
        // Checked last because "ms" also ends in "s"; the earlier ms branch keeps "1000ms" from
        // being read here.
        if (StringsKt.endsWith(duration, "s", false)) {
            return TimeUnit.SECONDS.toSeconds(CastLongProtector.parseLong(
                (String) ListProtector.get(a0.LJJLI(duration, new String[]{"s"}, 0, 6), 0)
            ));
        }
        return 0L;
    }
}
