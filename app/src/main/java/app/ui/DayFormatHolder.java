/*
 * Holds one static SimpleDateFormat that writes dates as year, month and day digits.
 */
package app.ui;

import java.text.SimpleDateFormat;

public final class DayFormatHolder {
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
}
