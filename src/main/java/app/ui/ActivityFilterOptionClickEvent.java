/*
 * Analytics event "activity_filter_option_click". After the base parameters it adds option_name
 * and action_type, each only when non-null.
 */
package app.ui;

public final class ActivityFilterOptionClickEvent extends BaseEvent7<ActivityFilterOptionClickEvent> {
    public String actionType;
    public String optionName;

    public ActivityFilterOptionClickEvent() {
        super("activity_filter_option_click");
    }

    @Override
    public final void appendParams() {
        super.appendParams();
        // A null field is left out of the parameters rather than sent empty.
        String name = this.optionName;
        if (name != null) {
            putString("option_name", name);
        }
        String type = this.actionType;
        if (type != null) {
            putString("action_type", type);
        }
    }
}
