/*
 * Holds one shared SimpleDateFormat for year-month-day timestamps with a 24-hour clock.
 */
package app.ui;

import java.text.SimpleDateFormat;

public final class DateTimeFormatHolder {

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
