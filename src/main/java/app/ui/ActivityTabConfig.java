/*
 * Fixed description of the activity tab: its type is ACTIVITY, its name is "new_activities", and
 * it defines no widget priorities.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class ActivityTabConfig implements TabInfoProvider {
    public final ActivityType type = ActivityType.ACTIVITY;
    public final String tabName = "new_activities";

    @Override
    public final ActivityType getTabType() {
        return type;
    }

    @Override
    public final String getTabName() {
        return tabName;
    }

    @Override
    public final Map<WidgetKey, Integer> getWidgetPriorities() {
        // A new empty map is built on each call, so a caller that changes it does not affect later
        // calls.
        return new HashMap<>();
    }
}
