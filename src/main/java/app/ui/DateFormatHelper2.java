/*
 * Thin wrappers that build a new BDDateFormat on every call. They pass a value, a unit and the
 * default locale to it, or a full set of options. formatDateWithOptions settles each option from a
 * bit mask before it makes its single library call.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import java.util.Locale;
import java.util.Set;

public final class DateFormatHelper2 {

    public static String formatUnit(int value, DateUnit unit) {
        Locale locale = Locale.getDefault();
        BDDateFormat format = new BDDateFormat();
        return format.LIZLLL(value, unit, locale);
    }

    public static String formatUnitFuture(int value, DateUnit unit) {
        Locale locale = Locale.getDefault();
        BDDateFormat format = new BDDateFormat();
        return format.LJ(value, unit, locale);
    }

    public static String formatUnitPast(int value, DateUnit unit) {
        Locale locale = Locale.getDefault();
        BDDateFormat format = new BDDateFormat();
        return format.LJFF(value, unit, locale);
    }

    // Bits set in mask replace the matching arguments with their defaults
    public static String formatDateWithOptions(
            long timestamp,
            Locale locale,
            Set fields,
            VideoLengthMode dateType,
            boolean withSpace,
            boolean withHour,
            boolean withHour12,
            int mask
    ) {
        // With mask 0x610, which RelativeTime passes, bits 2, 8, 32, 64 and 256 are clear. The
        // given locale, date type, withSpace, withHour and withHour12 therefore pass through
        // unchanged.
        Locale l = ((mask & 2) != 0) ? Locale.getDefault() : locale;
        VideoLengthMode dt = ((mask & 8) != 0) ? VideoLengthMode.Mid : dateType;
        // Only bit 16 yields a non-null abbreviation mode. Without it, LJII receives null.
        AbbreviationMode abbr = ((mask & 16) != 0) ? AbbreviationMode.Normal : null;
        boolean space = ((mask & 32) != 0) ? true : withSpace;
        boolean hour = ((mask & 64) != 0) ? true : withHour;
        boolean hour23 = ((mask & 256) != 0) ? true : withHour12;
        // Bit 1024 gives an interval of 60000 ms, otherwise 0. Mask 0x610 has this bit set.
        long interval = ((mask & 1024) != 0) ? 60000L : 0L;

        BDDateFormat format = new BDDateFormat();
        return format.LJII(
                timestamp,
                l,
                fields,
                dt,
                abbr,
                space,
                hour,
                false,
                hour23,
                false,
                interval
        );
    }
}
