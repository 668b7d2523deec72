/*
 * Analytics event "activity_filter_option_apply". It always adds option_cnt and adds option_name
 * only when that name is set.
 */
package app.ui;

public final class ActivityFilterOptionApplyEvent extends BaseEvent7<ActivityFilterOptionApplyEvent> {
    public int optionCount;
    public String optionName;

    public ActivityFilterOptionApplyEvent() {
        super("activity_filter_option_apply");
    }

    @Override
    public final void appendParams() {
        super.appendParams();
        // optionCount is still sent when never assigned, as 0.
        putInt(this.optionCount, "option_cnt");
        String name = this.optionName;
        if (name != null) {
            putString("option_name", name);
        }
    }
}
