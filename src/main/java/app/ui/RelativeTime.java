/*
 * Formats timestamps as display labels. Most methods take milliseconds; the Epoch methods take
 * seconds. Most public methods walk a ladder from the newest case outward: within a minute, hour,
 * day or week, then the same calendar year, then other years. They return at the first hit, using
 * DateFormatHelper2 for unit counts and DateFormatCache formats for absolute dates. The helpers at
 * the end supply the bounds and truncated elapsed counts, and each reads
 * System.currentTimeMillis() afresh. Every bound test has the form now minus ts below a limit, so
 * a ts ahead of the clock passes isWithinMinute.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class RelativeTime {

    /**
     * Unlike the other methods, this builds a new BDDateFormat from the caller's pattern on every
     * call.
     */
    public static String formatWithPattern(long ts, String pattern) {
        return new BDDateFormat(pattern).LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Puts " · " in front of a label chosen by age. After a day, it checks a widened recent window
     * before the same-year test.
     */
    public static String formatSeparated(long ts, boolean useWeeks) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" · ");

        String label;
        if (isWithinMinute(ts)) {
            label = getJustNowFormat().LIZIZ(ts, Locale.getDefault());
        } else if (isWithinHour(ts)) {
            label = DateFormatHelper2.formatUnit(elapsedMinutes(ts), DateUnit.MINUTE);
        } else if (isWithinDay(ts)) {
            label = DateFormatHelper2.formatUnit(elapsedHours(ts), DateUnit.HOUR);
        } else {
            // nowRange() is fetched here and again in the branches below, and only this first
            // range is widened.
            TimeInfo3 current = TimeUtils6.nowRange();
            // Moves the start of the current range back by six days
            long rangeStart = current.startTime -= TimeUtils6.millisOfDays(6);
            long rangeEnd = current.endTime;
            // Both ends are inclusive here, unlike isWithinRange, which excludes them.
            boolean inRecentWeek = rangeStart <= ts && ts <= rangeEnd;
            if (inRecentWeek) {
                // Counts whole days back from the end of a new nowRange(), not from the current
                // time. The count is truncated and clamped at Integer.MAX_VALUE.
                long daysLeft = (TimeUtils6.nowRange().endTime - ts) / 86400000L;
                int daysLeftInt = daysLeft > 2147483647L ? Integer.MAX_VALUE : (int) daysLeft;
                label = DateFormatHelper2.formatUnit(daysLeftInt, DateUnit.DAY);
            } else if (isSameYear(ts)) {
                // With useWeeks, weeks are also counted back from the nowRange() end. A ts 20 days
                // before it gives 2.
                if (useWeeks) {
                    long weeksLeft = (TimeUtils6.nowRange().endTime - ts) / 604800000L;
                    int weeksLeftInt = weeksLeft > 2147483647L ? Integer.MAX_VALUE : (int) weeksLeft;
                    label = DateFormatHelper2.formatUnit(weeksLeftInt, DateUnit.WEEK);
                } else {
                    label = DateFormatCache.sameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
                }
            } else {
                // A ts outside the widened window and from another year gets the default format.
                label = getDefaultFormat().LIZIZ(ts, Locale.getDefault());
            }
        }

        sb.append(label);
        return StringBuilderUtils.build(sb);
    }

    /**
     * Puts the same " · " prefix as formatSeparated in front of the absolute date from formatDate.
     */
    public static String formatDateWithSeparator(long ts) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" · ");
        sb.append(formatDate(ts));
        return StringBuilderUtils.build(sb);
    }

    /**
     * Zero means no timestamp and gives an empty string. Otherwise it checks today, yesterday, the
     * last 604800000 ms, the current year and then other years. Each case has its own
     * DateFormatCache format.
     */
    public static String formatAdaptive(long ts) {
        if (ts == 0L) return "";
        if (TimeUtils6.isToday(ts)) {
            return DateFormatCache.todayFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        if (TimeUtils6.isYesterday(ts)) {
            return DateFormatCache.yesterdayFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        // Reached only after the today and yesterday checks fail, so this covers the rest of the
        // last seven days.
        if (isWithinWeek(ts)) {
            return DateFormatCache.recentFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        if (isSameYear(ts)) {
            return DateFormatCache.adaptiveSameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return DateFormatCache.adaptiveOtherYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * A relative ladder that maps exactly seven full elapsed days to one week. After that, it
     * falls back to the short same-year format or the default format.
     */
    public static String formatShort(long ts) {
        if (isWithinMinute(ts)) {
            return getJustNowFormat().LIZIZ(ts, Locale.getDefault());
        }
        if (isWithinHour(ts)) {
            return DateFormatHelper2.formatUnit(elapsedMinutes(ts), DateUnit.MINUTE);
        }
        if (isWithinDay(ts)) {
            return DateFormatHelper2.formatUnit(elapsedHours(ts), DateUnit.HOUR);
        }
        if (isWithinWeek(ts)) {
            return DateFormatHelper2.formatUnit(elapsedDays(ts), DateUnit.DAY);
        }
        // Reached only once a week has passed, so this matches 7 days up to just under 8. At 8
        // days, control drops to the date formats.
        if (elapsedDays(ts) == 7) {
            return DateFormatHelper2.formatUnit(1, DateUnit.WEEK);
        }
        if (isSameYear(ts)) {
            return DateFormatCache.shortSameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return getDefaultFormat().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Passes the negated elapsed count to formatUnitFuture. A ts five minutes in the past gives
     * elapsedMinutes 5, so -5 is passed.
     */
    public static String formatFuture(long ts) {
        if (isWithinMinute(ts)) {
            return getJustNowFormat().LIZIZ(ts, Locale.getDefault());
        }
        if (isWithinHour(ts)) {
            return DateFormatHelper2.formatUnitFuture(-elapsedMinutes(ts), DateUnit.MINUTE);
        }
        if (isWithinDay(ts)) {
            return DateFormatHelper2.formatUnitFuture(-elapsedHours(ts), DateUnit.HOUR);
        }
        if (isWithinWeek(ts)) {
            return DateFormatHelper2.formatUnitFuture(-elapsedDays(ts), DateUnit.DAY);
        }
        // Past a week, it uses the future same-year or other-year formats; there is no one-week
        // step in this method.
        if (isSameYear(ts)) {
            return DateFormatCache.futureSameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return DateFormatCache.futureOtherYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Like formatShort, but without the seven-day step. When useWeeks is set, same-year stamps
     * older than a week show whole weeks.
     */
    public static String formatCompact(long ts, boolean useWeeks) {
        if (isWithinMinute(ts)) {
            return getJustNowFormat().LIZIZ(ts, Locale.getDefault());
        }
        if (isWithinHour(ts)) {
            return DateFormatHelper2.formatUnit(elapsedMinutes(ts), DateUnit.MINUTE);
        }
        if (isWithinDay(ts)) {
            return DateFormatHelper2.formatUnit(elapsedHours(ts), DateUnit.HOUR);
        }
        if (isWithinWeek(ts)) {
            return DateFormatHelper2.formatUnit(elapsedDays(ts), DateUnit.DAY);
        }
        if (isSameYear(ts)) {
            if (useWeeks) {
                // Weeks are truncated, so 30 days elapsed divides to 4.
                return DateFormatHelper2.formatUnit(elapsedUnits(ts, 604800000L), DateUnit.WEEK);
            }
            return DateFormatCache.sameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return getDefaultFormat().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Gives an absolute date through formatDateWithOptions, except for stamps under a minute old.
     * Only stamps from another year, more than a week back, add the Year field.
     */
    public static String formatDate(long ts) {
        if (isWithinMinute(ts)) {
            return getJustNowFormat().LIZIZ(ts, Locale.getDefault());
        }
        // This call matches the same-year one. It only matters for a stamp from the last days of
        // the previous year that is under a week old: that stamp still leaves out Year.
        if (isWithinWeek(ts)) {
            // Mask 0x610 sets bits 16 and 1024. That gives a Normal abbreviation and a 60000 ms
            // interval, while the locale, Mid type, space and hour flags are used as passed.
            return DateFormatHelper2.formatDateWithOptions(
                    ts,
                    Locale.getDefault(),
                    Collections.singleton(DateField.Date),
                    VideoLengthMode.Mid,
                    true,
                    false,
                    false,
                    0x610
            );
        }
        if (isSameYear(ts)) {
            return DateFormatHelper2.formatDateWithOptions(
                    ts,
                    Locale.getDefault(),
                    Collections.singleton(DateField.Date),
                    VideoLengthMode.Mid,
                    true,
                    false,
                    false,
                    0x610
            );
        }
        return DateFormatHelper2.formatDateWithOptions(
                ts,
                Locale.getDefault(),
                ArrayUtils.toSet(new DateField[]{DateField.Year, DateField.Date}),
                VideoLengthMode.Mid,
                true,
                false,
                false,
                0x610
        );
    }

    /**
     * Converts seconds to milliseconds first but tests the original seconds for zero, which
     * returns an empty string. Yesterday is checked before today.
     */
    public static String formatEpochSeconds(long epochSeconds) {
        // TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow instead of
        // wrapping.
        long ts = TimeUnit.SECONDS.toMillis(epochSeconds);
        if (epochSeconds == 0L) return "";
        if (TimeUtils6.isYesterday(ts)) {
            return DateFormatCache.yesterdayFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        if (TimeUtils6.isToday(ts)) {
            return DateFormatCache.todayFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        // The bounds of TimeUtils6.currentRange() are exclusive here.
        if (isWithinRange(ts)) {
            return DateFormatCache.inRangeFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        if (isSameYear(ts)) {
            return DateFormatCache.epochSameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return DateFormatCache.epochOtherYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Same ladder as formatShort, including the seven-day week step, ending in the medium
     * same-year and other-year formats.
     */
    public static String formatMedium(long ts) {
        if (isWithinMinute(ts)) {
            return getJustNowFormat().LIZIZ(ts, Locale.getDefault());
        }
        if (isWithinHour(ts)) {
            return DateFormatHelper2.formatUnit(elapsedMinutes(ts), DateUnit.MINUTE);
        }
        if (isWithinDay(ts)) {
            return DateFormatHelper2.formatUnit(elapsedHours(ts), DateUnit.HOUR);
        }
        if (isWithinWeek(ts)) {
            return DateFormatHelper2.formatUnit(elapsedDays(ts), DateUnit.DAY);
        }
        if (elapsedDays(ts) == 7) {
            return DateFormatHelper2.formatUnit(1, DateUnit.WEEK);
        }
        if (isSameYear(ts)) {
            return DateFormatCache.mediumSameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return DateFormatCache.mediumOtherYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Same order and zero handling as formatEpochSeconds. Only the two final year formats differ.
     */
    public static String formatEpochSecondsDetailed(long epochSeconds) {
        long ts = TimeUnit.SECONDS.toMillis(epochSeconds);
        if (epochSeconds == 0L) return "";
        if (TimeUtils6.isYesterday(ts)) {
            return DateFormatCache.yesterdayFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        if (TimeUtils6.isToday(ts)) {
            return DateFormatCache.todayFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        if (isWithinRange(ts)) {
            return DateFormatCache.inRangeFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        if (isSameYear(ts)) {
            return DateFormatCache.detailedSameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return DateFormatCache.detailedOtherYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * A shorter ladder: zero gives an empty string, then today, then the current range. Everything
     * else shares one default format, with no yesterday or year split.
     */
    public static String formatEpochSecondsBrief(long epochSeconds) {
        long ts = TimeUnit.SECONDS.toMillis(epochSeconds);
        if (epochSeconds == 0L) return "";
        if (TimeUtils6.isToday(ts)) {
            return DateFormatCache.briefTodayFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        if (isWithinRange(ts)) {
            return DateFormatCache.briefInRangeFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return DateFormatCache.briefDefaultFormat.getValue().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Past-tense ladder. Counts are negated before formatUnitPast, and whole weeks are used up to
     * 28 days, which is 2419200000 ms.
     */
    public static String formatRelativeTime(long ts) {
        if (isWithinMinute(ts)) {
            return getJustNowFormat().LIZIZ(ts, Locale.getDefault());
        }
        if (isWithinHour(ts)) {
            return DateFormatHelper2.formatUnitPast(-elapsedMinutes(ts), DateUnit.MINUTE);
        }
        if (isWithinDay(ts)) {
            return DateFormatHelper2.formatUnitPast(-elapsedHours(ts), DateUnit.HOUR);
        }
        if (isWithinWeek(ts)) {
            return DateFormatHelper2.formatUnitPast(-elapsedDays(ts), DateUnit.DAY);
        }
        // Reached at seven days or more, so this spans 7 to just under 28 days. For example, 20
        // days gives 2 weeks, passed as -2.
        if (System.currentTimeMillis() - ts < 2419200000L) {
            return DateFormatHelper2.formatUnitPast(-elapsedUnits(ts, 604800000L), DateUnit.WEEK);
        }
        if (isSameYear(ts)) {
            return DateFormatCache.relativeSameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return DateFormatCache.relativeOtherYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Same steps as formatShort, including the seven-day week step, but ending in sameYearFormat
     * and the default format.
     */
    public static String formatMixed(long ts) {
        if (isWithinMinute(ts)) {
            return getJustNowFormat().LIZIZ(ts, Locale.getDefault());
        }
        if (isWithinHour(ts)) {
            return DateFormatHelper2.formatUnit(elapsedMinutes(ts), DateUnit.MINUTE);
        }
        if (isWithinDay(ts)) {
            return DateFormatHelper2.formatUnit(elapsedHours(ts), DateUnit.HOUR);
        }
        if (isWithinWeek(ts)) {
            return DateFormatHelper2.formatUnit(elapsedDays(ts), DateUnit.DAY);
        }
        if (elapsedDays(ts) == 7) {
            return DateFormatHelper2.formatUnit(1, DateUnit.WEEK);
        }
        if (isSameYear(ts)) {
            return DateFormatCache.sameYearFormat.getValue().LIZIZ(ts, Locale.getDefault());
        }
        return getDefaultFormat().LIZIZ(ts, Locale.getDefault());
    }

    /**
     * Shared accessor for the just-now format that starts most ladders above.
     */
    public static BDDateFormat getJustNowFormat() {
        return DateFormatCache.justNowFormat.getValue();
    }

    public static BDDateFormat getDefaultFormat() {
        return DateFormatCache.defaultFormat.getValue();
    }

    /**
     * Truncating division of the elapsed time, clamped at Integer.MAX_VALUE. For example, 150000
     * ms with 60000 gives 2. A future ts gives zero or below.
     */
    public static int elapsedUnits(long ts, long unitMillis) {
        long level = (System.currentTimeMillis() - ts) / unitMillis;
        return level > 2147483647L ? Integer.MAX_VALUE : (int) level;
    }

    public static int elapsedDays(long ts) {
        return elapsedUnits(ts, 86400000L);
    }

    public static int elapsedHours(long ts) {
        return elapsedUnits(ts, 3600000L);
    }

    public static int elapsedMinutes(long ts) {
        return elapsedUnits(ts, 60000L);
    }

    /**
     * The bound is strict, so a stamp exactly 86400000 ms old is not within a day.
     */
    public static boolean isWithinDay(long ts) {
        return System.currentTimeMillis() - ts < 86400000L;
    }

    public static boolean isWithinHour(long ts) {
        return System.currentTimeMillis() - ts < 3600000L;
    }

    public static boolean isWithinMinute(long ts) {
        return System.currentTimeMillis() - ts < 60000L;
    }

    /**
     * Calendar field 1 is YEAR. Both calendars use the default time zone and locale, so year
     * boundaries follow those settings.
     */
    public static boolean isSameYear(long ts) {
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ts);
        return cal.get(1) == now.get(1);
    }

    /**
     * Strict comparisons, so a ts equal to startTime or endTime falls outside the range.
     */
    public static boolean isWithinRange(long ts) {
        TimeInfo3 range = TimeUtils6.currentRange();
        return ts > range.startTime && ts < range.endTime;
    }

    /**
     * 604800000 ms is seven days, and the bound is exclusive.
     */
    public static boolean isWithinWeek(long ts) {
        return System.currentTimeMillis() - ts < 604800000L;
    }
}
