/*
 * Function0 that reads the feed component event black list from SettingsManager under
 * "feed_component_event_black_list". It returns FeedEventBlackListHolder.defaultBlackList when the
 * setting is null or the read throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class EventBlackListLoader extends LambdaBase implements Function0 {
    public EventBlackListLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Set<String> set;
        try {
            SettingsManager settingsManager = SettingsManager.getInstance();
            Class cls = Set.class;
            Set<String> set2 = FeedEventBlackListHolder.defaultBlackList;
            // The default is also passed to getValue, so a missing setting and a failed read both
            // end on the same built-in set.
            set = (Set) settingsManager.getValue("feed_component_event_black_list", cls, set2);
            if (set == null) {
                return set2;
            }
        } catch (Exception unused) {
            return FeedEventBlackListHolder.defaultBlackList;
        }
        return set;
    }
}
