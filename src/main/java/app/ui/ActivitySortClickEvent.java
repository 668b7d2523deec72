/*
 * Analytics event "activity_sort_click". Its option_name parameter is added after the base ones
 * only when the field is non-null.
 */
package app.ui;

public final class ActivitySortClickEvent extends BaseEvent7<ActivitySortClickEvent> {
    public String optionName;

    public ActivitySortClickEvent() {
        super("activity_sort_click");
    }

    @Override
    public final void appendParams() {
        super.appendParams();
        String name = this.optionName;
        if (name != null) {
            putString("option_name", name);
        }
    }
}
