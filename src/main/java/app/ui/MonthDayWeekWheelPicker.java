/*
 * Supplies AbstractDateFormatPicker with a BDDateFormat that uses the pattern "MMM D (ddd)".
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

public final class MonthDayWeekWheelPicker extends AbstractDateFormatPicker {
    @Override
    public final BDDateFormat createDateFormat() {
        return new BDDateFormat("MMM D (ddd)");
    }
}
