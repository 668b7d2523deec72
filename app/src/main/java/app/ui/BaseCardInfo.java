/*
 * Holds a card's retry count and visibility flag and gives overridable name, type and timestamp
 * defaults; getDisplayTime logs the timestamp and formats it with a shared "LLL" date format.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import java.util.Locale;

public class BaseCardInfo {
    public int retryCount = 0;
    public boolean visible;
    public static final BDDateFormat DATE_FORMAT = new BDDateFormat("LLL");

    public String getCardName() {
        return "";
    }

    public String getCardType() {
        return "Card";
    }

    public long getTimestamp() {
        return 0;
    }

    public final String getDisplayTime() {
        long ts = getTimestamp();
        Logger26.debug("LiveCenterProp", String.valueOf(ts));
        // A zero or negative timestamp, which is the default, gives an empty string instead of a
        // formatted date.
        if (ts <= 0) {
            return "";
        }
        return DATE_FORMAT.LIZIZ(ts, Locale.getDefault());
    }
}
