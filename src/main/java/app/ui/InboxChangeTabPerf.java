/*
 * Reports the inbox_change_tab_perf event from static fields shared by all instances. report sends
 * the state (empty text when null), the timer's elapsed time, the tab name and a fixed entry
 * source. clearState resets the timer, tab name and state.
 */
package app.ui;

public final class InboxChangeTabPerf extends BaseEvent7<ActivityChangeTabPerf> {

    public static final InboxChangeTabPerf INSTANCE = new InboxChangeTabPerf();
    public static final Stopwatch4 totalTimer = new Stopwatch4();
    public static String state;
    public static String tabName;

    public InboxChangeTabPerf() {
        super("inbox_change_tab_perf");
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
        // The entry source is constant and not taken from any field.
        params.putString("enter_from", "brand_partnership_page");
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
