/*
 * Reports the inbox_enter_cell_perf event from static fields shared by all instances: state,
 * elapsed time, a preload flag sent as 1 or 0, and a fixed entry source. recordCellState completes
 * one measurement.
 */
package app.ui;

public final class InboxEnterCellPerf extends BaseEvent7<ActivityChangeTabPerf> {
    public static final InboxEnterCellPerf INSTANCE = new InboxEnterCellPerf();
    public static final Stopwatch4 totalTimer = new Stopwatch4();
    public static boolean isPreload;
    public static String state;

    public InboxEnterCellPerf() {
       super("inbox_enter_cell_perf");
    }

    @Override
    public final void report() {
        String name = eventName;
        EventParams6 params = new EventParams6();
        String str = state;
        if (state == null) {
            str = "";
        }

        params.putString("state", str);
        params.putLong(totalTimer.getElapsedTime(), "total_time");
        params.putString("is_preload", isPreload ? "1" : "0");
        params.putString("enter_from", "brand_partnership_page");

        EventLogger13.trackText2ImageJson(name, params.build());
    }

    @Override
    public final void clearState() {
        super.clearState();
        totalTimer.reset();
        isPreload = false;
        state = null;
    }

    public final void recordCellState(String str) {
        // When enabled, the state is stored, the timer stopped, the event sent and every field
        // reset, so each state is reported once and the next measurement starts clean.
        if (isEnabled()) {
            state = str;
            totalTimer.stop();
            report();
            clearState();
        }
    }
}
