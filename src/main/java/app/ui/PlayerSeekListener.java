/*
 * FilterItem forwarding each onChanged duration and flag to SmartTrimReporter.reportRangeChange.
 */
package app.ui;

public final class PlayerSeekListener implements FilterItem {
    @Override
    public final void onChanged(long duration, boolean next) {
        SmartTrimReporter.reportRangeChange(duration, next);
    }
}
