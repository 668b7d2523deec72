/*
 * Analytics event "enter_activity_tab". It adds the show_cnt count, which is 0 unless assigned,
 * after the base parameters.
 */
package app.ui;

public final class EnterActivityTabEvent extends BaseEvent7<EnterActivityTabEvent> {
    public int showCount;

    public EnterActivityTabEvent() {
        super("enter_activity_tab");
    }

    @Override
    public final void appendParams() {
        super.appendParams();
        putInt(this.showCount, "show_cnt");
    }
}
