/*
 * Builds and parses durations packed into one long: the low bit marks the unit, clear for
 * nanoseconds and set for milliseconds, and the value sits in the upper 63 bits. The durationOf
 * factories convert a value to nanoseconds when it fits the nanosecond range, and otherwise to
 * milliseconds clamped to about ±4.6e18, before encoding it. parseIsoString walks an ISO-8601
 * string such as "-PT1H30M". It reads each number with parseLongClamped, or as a double for the
 * fraction of seconds, and sums the parts with DurationCompanion.plus.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import kotlin.text.StringsKt;
import kotlin.text.a0;

public final class DurationUtilsKt {
    // Millisecond values are stored shifted left with the low bit set
    public static final long encodeLongValue(long j) {
        // Example: 5 ms encodes to 11 (5 << 1 is 10, plus the set low bit).
        return (j << 1) + 1;
    }

    public static final long durationOfMillis(long j) {
        // Millis strictly between -4611686018426 and 4611686018427 still fit the nanosecond range
        // after multiplying by 1000000, so they are stored as nanos: 3 ms becomes 3000000 ns,
        // encoded as 6000000. Any larger value stays in millis and is clamped.
        if (-4611686018426L > j || j >= 4611686018427L) {
            return encodeLongValue(MathUtils4.coerceIn(j, -4611686018427387903L, 4611686018427387903L));
        }
        return encodeNanoValue(j * 1000000);
    }

    // Nanosecond values are stored shifted left with the low bit clear
    public static final long encodeNanoValue(long j) {
        // Example: 1500 ns encodes to 3000.
        return j << 1;
    }

    public static final long parseIsoString(String str) {
        int length = str.length();
        // An empty string is rejected before charAt(0) could fail.
        if (length == 0) {
            throw new IllegalArgumentException("The string is empty");
        }
        DurationCompanion.INSTANCE.getClass();
        char charAt = str.charAt(0);
        int start;
        boolean negative;
        // An optional leading sign is skipped; only '-' makes the final result negative.
        if (charAt != '+' && charAt != '-') {
            start = 0;
            negative = false;
        } else {
            start = 1;
            negative = a0.LJJLIIIJ(str, '-');
        }
        // A lone sign with nothing after it, as in "-", has no components.
        if (length <= start) {
            throw new IllegalArgumentException("No components");
        }
        // The first character after the optional sign must be 'P'.
        if (str.charAt(start) != 'P') {
            throw new IllegalArgumentException();
        }
        int index = start + 1;
        // "P" with nothing after it is rejected.
        if (index == length) {
            throw new IllegalArgumentException();
        }
        TimeUnit2 previousUnit = null;
        long result = 0;
        boolean inTimePart = false;
        while (index < length) {
            if (str.charAt(index) == 'T') {
                // 'T' may appear only once and must be followed by more text, so both "PT" and
                // "P1DTT" fail.
                if (inTimePart || ++index == length) {
                    throw new IllegalArgumentException();
                }
                inTimePart = true;
                continue;
            }
            // The numeric part runs over digits, signs and the decimal point
            int end;
            for (end = index; end < str.length(); end++) {
                char charAt2 = str.charAt(end);
                // The digits '0' to '9' (':' is the character after '9'), plus '+', '-' and '.',
                // all count as part of the number.
                if (('0' > charAt2 || charAt2 >= ':') && !a0.LJJIIZ("+-.", charAt2)) {
                    break;
                }
            }
            String component = str.substring(index, end);
            // A unit letter with no number before it, as in "PD", fails here.
            if (component.length() == 0) {
                throw new IllegalArgumentException();
            }
            index += component.length();
            // A number must be followed by a unit letter; "PT5" reports "Missing unit for value
            // 5".
            if (index < 0 || index >= str.length()) {
                throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Missing unit for value ").append(component)));
            }
            char unitChar = str.charAt(index);
            index++;
            TimeUnit2 unit;
            // Before 'T' only days are accepted; hours, minutes and seconds are valid only in the
            // time part.
            if (!inTimePart) {
                if (unitChar != 'D') {
                    throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Invalid or unsupported duration ISO non-time unit: ").append(unitChar)));
                }
                unit = TimeUnit2.DAYS;
            } else if (unitChar == 'H') {
                unit = TimeUnit2.HOURS;
            } else if (unitChar == 'M') {
                unit = TimeUnit2.MINUTES;
            } else if (unitChar == 'S') {
                unit = TimeUnit2.SECONDS;
            } else {
                throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Invalid duration ISO time unit: ").append(unitChar)));
            }
            // Each unit must come strictly before the previous one in TimeUnit2 order, so a
            // repeated unit fails, as in "PT1H1H", and so does a reversed pair such as "PT1M1H".
            if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                throw new IllegalArgumentException("Unexpected order of duration components");
            }
            int dotIndex = a0.LJJIJLIJ(component, '.', 0, false, 6);
            // Only seconds are split at the dot: for "PT1.5S" the whole part "1" goes through
            // durationOfLong, ".5" goes through durationOfDouble, and the two are added to give
            // 1.5 s.
            if (unit == TimeUnit2.SECONDS && dotIndex > 0) {
                String wholePart = component.substring(0, dotIndex);
                String fractionPart = component.substring(dotIndex);
                result = DurationCompanion.plus(DurationCompanion.plus(result, durationOfLong(parseLongClamped(wholePart), unit)), durationOfDouble(CastDoubleProtector.parseDouble(fractionPart), unit));
            } else {
                result = DurationCompanion.plus(result, durationOfLong(parseLongClamped(component), unit));
            }
            previousUnit = unit;
        }
        // The sign applies to the whole sum, so "-PT1H30M" gives minus 90 minutes.
        return negative ? DurationCompanion.negate(result) : result;
    }

    // Parses a long, clamping values with more than 16 significant digits to the long range
    public static final long parseLongClamped(String str) {
        int length = str.length();
        int i = (length > 0 && a0.LJJIIZ("+-", str.charAt(0))) ? 1 : 0;
        overflowCheck: {
            // Only strings with more than 16 characters after the sign are checked. Leading zeros
            // are skipped, so a long zero-padded small number is not saturated.
            if (length - i > 16) {
                int firstSignificant = i;
                for (; i < length; i++) {
                    char charAt = str.charAt(i);
                    if (charAt == '0') {
                        if (firstSignificant == i) {
                            firstSignificant++;
                        }
                    } else if ('1' > charAt || charAt >= ':') {
                        // Any other character stops the check and leaves the string for parseLong
                        // to judge.
                        break overflowCheck;
                    }
                }
                if (length - firstSignificant > 16) {
                    // With more than 16 significant digits the value saturates by sign; twenty 9s
                    // give Long.MAX_VALUE.
                    return str.charAt(0) == '-' ? Long.MIN_VALUE : Long.MAX_VALUE;
                }
            }
        }
        // A '+' before a digit is stripped before parsing, so "+42" is parsed as "42".
        if (StringsKt.startsWith(str, "+", false) && length > 1) {
            char charAt2 = str.charAt(1);
            if ('0' <= charAt2 && charAt2 < ':') {
                str = StringHelper.substringFrom(1, str);
            }
        }
        return CastLongProtector.parseLong(str);
    }

    public static final long durationOfDouble(double d, TimeUnit2 timeUnit2) {
        double convertDuration = DurationConverter.convertDuration(d, timeUnit2, TimeUnit2.NANOSECONDS);
        // NaN cannot be converted to a length of time, so it is rejected.
        if (!(!Double.isNaN(convertDuration))) {
            throw new IllegalArgumentException("Duration value cannot be NaN.".toString());
        }
        long nanos = DimensionUtils2.roundToLong(convertDuration);
        // Nanosecond results inside about ±4.6e18 are encoded directly. Larger ones are recomputed
        // in milliseconds and go through durationOfMillis, which clamps them.
        if (-4611686018426999999L <= nanos && nanos < 4611686018427000000L) {
            return encodeNanoValue(nanos);
        }
        return durationOfMillis(DimensionUtils2.roundToLong(DurationConverter.convertDuration(d, timeUnit2, TimeUnit2.MILLISECONDS)));
    }

    public static final long durationOfInt(int i, TimeUnit2 timeUnit2) {
        // For seconds and smaller units an int cannot overflow as nanos: Integer.MAX_VALUE seconds
        // is about 2.1e18 ns, below the roughly 4.6e18 limit.
        if (timeUnit2.compareTo(TimeUnit2.SECONDS) <= 0) {
            return encodeNanoValue(TimeUnit2.NANOSECONDS.getTimeUnit$kotlin_stdlib().convert(i, timeUnit2.getTimeUnit$kotlin_stdlib()));
        }
        return durationOfLong(i, timeUnit2);
    }

    public static final long durationOfLong(long j, TimeUnit2 timeUnit2) {
        // convert is the largest count of this unit that still fits the nanosecond range. For
        // hours it is 4611686018426999999 / 3600000000000, which truncates to 1281023.
        long convert = timeUnit2.getTimeUnit$kotlin_stdlib().convert(4611686018426999999L, TimeUnit2.NANOSECONDS.getTimeUnit$kotlin_stdlib());
        if (-convert <= j && j <= convert) {
            return encodeNanoValue(TimeUnit2.NANOSECONDS.getTimeUnit$kotlin_stdlib().convert(j, timeUnit2.getTimeUnit$kotlin_stdlib()));
        }
        // Values beyond that are converted to milliseconds and clamped to the millisecond range.
        return encodeLongValue(MathUtils4.coerceIn(TimeUnit2.MILLISECONDS.getTimeUnit$kotlin_stdlib().convert(j, timeUnit2.getTimeUnit$kotlin_stdlib()), -4611686018427387903L, 4611686018427387903L));
    }
}
