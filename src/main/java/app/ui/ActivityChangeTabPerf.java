/*
 * Reports the activity_change_tab_perf event from static fields, so every instance shares one
 * timer, one tab name and one state. report sends the state (empty text when null), the timer's
 * elapsed time and the tab name. clearState resets all three for the next measurement.
 */
package app.ui;

public final class ActivityChangeTabPerf extends BaseEvent7<ActivityChangeTabPerf> {

    public static final ActivityChangeTabPerf INSTANCE = new ActivityChangeTabPerf();
    public static final Stopwatch4 totalTimer = new Stopwatch4();
    public static String tabName;
    public static String state;

    public ActivityChangeTabPerf() {
        super("activity_change_tab_perf");
    }

    @Override
    public final void report() {
        String name = this.eventName;
        EventParams6 params = new EventParams6();
        String str = state;
        if (state == null) {
            str = "";
        }

        params.putString("state", str);
        params.putLong(totalTimer.getElapsedTime(), "total_time");
        params.putString("tab_name", tabName);
        EventLogger13.trackText2ImageJson(name, params.build());
    }

    @Override
    public final void clearState() {
        super.clearState();
        totalTimer.reset();
        tabName = null;
        state = null;
    }

}
