/*
 * Builds a new list on each invoke with four fixed ComponentStrategy entries for live-feed
 * components. All four use HIGH_PRIORITY and FIRST_VIDEO_SHOW mode, followed by null and two false
 * values.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentStrategy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LiveComponentStrategies extends LambdaBase implements Function0 {
    public LiveComponentStrategies() { super(0); }
    @Override
    public final Object invoke() {
        // Unlike FirstVideoComponentStrategies, no entry here depends on a flag or switch, so the
        // result always holds the same four names in this order.
        ArrayList<ComponentStrategy> list = new ArrayList<>();
        list.add(new ComponentStrategy(
                "live_scroll_config_component",
                TaskPriority.HIGH_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        list.add(new ComponentStrategy(
                "live_feed_live_card_component",
                TaskPriority.HIGH_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        list.add(new ComponentStrategy(
                "live_preview_performance_component",
                TaskPriority.HIGH_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        list.add(new ComponentStrategy(
                "feed_live_card_awareness_component",
                TaskPriority.HIGH_PRIORITY.getType(),
                PlayStateEnum.FIRST_VIDEO_SHOW.getMode(),
                null, false, false
        ));
        return list;
    }
}
