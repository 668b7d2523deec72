/*
 * Turns a Unix timestamp into month.day text in the context's locale.
 */
package app.ui;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * 通用日期格式化：MM.dd；时间戳不是 13 位时按秒处理并换算成毫秒
 */
public final class DateFormatter {
    public static final int NONE = 0;

    public static String formatDate(long timestamp, Context context) {
        String dateStr = String.valueOf(timestamp);
        // Length is counted on the decimal string, so 1700000000 (10 digits) is multiplied to
        // 1700000000000 ms.
        long ms = dateStr.length() != 13 ? timestamp * 1000L : timestamp;
        // A new formatter is created on each call, so no formatter state is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", LocaleUtils3.getLocale(context));
        return format.format(Long.valueOf(ms));
    }
}
