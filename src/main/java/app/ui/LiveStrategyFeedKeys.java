package app.ui;

import java.util.Map;

/**
 * Strategy feed setting keys.
 */
public final class LiveStrategyFeedKeys {

    /**
     * {
     * "key" :   count of times show strategy feed bubble
     * }
     */
    public static final LiveSettingKey<Map<String, Integer>> feedBubbleShowRecord = new LiveSettingKey<>(
            "live_strategy_feed_bubble_show_record",
            new FeedBubbleRecordToken().getType()
    );

}
