/*
 * Constructor formats the current time with FullBroadcastLog's shared formatter and discards the
 * result.
 */
package app.ui;

import java.util.Date;

public final class DateStamp {
    public DateStamp() {
        FullBroadcastLog.dateFormat.format(new Date(System.currentTimeMillis()));
    }
}
