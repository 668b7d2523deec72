/*
 * Converts a duration between two units in double precision, using whole-number ratios between the
 * units.
 */
package app.ui;

import X._10kq;

/**
 * 在两个时间单位之间换算时长
 */
public class DurationConverter {

    public final static double convertDuration(
            double rawDuration,
            _10kq fromUnit,
            _10kq toUnit
    ) {
        // 计算时间单位比例
        long toUnitRatio = toUnit.getTimeUnit$kotlin_stdlib().convert(1, fromUnit.getTimeUnit$kotlin_stdlib());

        // 转换逻辑：从 fromUnit 转到 toUnit
        if (toUnitRatio > 0) {
            // The ratio counts how many toUnits fit in one fromUnit, truncated to a whole number;
            // with 1000 per fromUnit, 2.5 becomes 2500.0, and equal units give 1.
            return rawDuration * toUnitRatio;
        } else {
            // fromUnit 小于 toUnit 时比例为 0，改用反向比例相除
            long fromUnitRatio = fromUnit.getTimeUnit$kotlin_stdlib().convert(1, toUnit.getTimeUnit$kotlin_stdlib());
            // With a reverse ratio of 1000, 2500.0 becomes 2.5; dividing as a double keeps the
            // fraction.
            return rawDuration / fromUnitRatio;
        }
    }
}
