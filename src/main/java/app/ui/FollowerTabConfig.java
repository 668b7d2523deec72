/*
 * Describes the follower tab. Its type is always FOLLOWER, and its widget priorities rank
 * followers at 1 and activities at 2. Its name depends on a feature flag and on the container's
 * current widget model.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.followerv2.FollowerPageWidgetContainer;

import java.util.Map;

import kotlin.Pair;

public final class FollowerTabConfig implements TabInfoProvider {
    public final FollowerPageWidgetContainer container;

    @Override
    public final ActivityType getTabType() {
        return ActivityType.FOLLOWER;
    }

    public FollowerTabConfig(FollowerPageWidgetContainer container) {
        super();
        this.container = container;
    }

    @Override
    public final String getTabName() {
        // The default name is "merged_activity_follower" when the merged flag is on and
        // "new_followers" otherwise.
        String tabName = FeatureFlags.isMergedEnabled() ? "merged_activity_follower" : "new_followers";
        FollowerResultWidgetModel value = (FollowerResultWidgetModel) this.container.widgets.getValue();
        if (value != null) {
            Integer type = value.scenario;
            // Scenario 22 replaces either default with "new_activities"; a null model or a null
            // scenario keeps the default.
            if (type != null && type.intValue() == 22) {
                tabName = "new_activities";
            }
        }
        return tabName;
    }

    @Override
    public final Map<WidgetKey, Integer> getWidgetPriorities() {
        return MapUtilsKt.mapOfPairs(new Pair[]{new Pair<>(FollowersWidgetKey.INSTANCE, 1), new Pair<>(ActivitiesWidgetKey.INSTANCE, 2)});
    }
}
