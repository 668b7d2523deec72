/*
 * Shared tracking state: one jump-page bubble, tab bubbles in a concurrent map, and specially
 * handled keys.
 */
package app.ui;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BubblePageState {
    public BubbleTip2 jumpBubble;
    public final ConcurrentHashMap<MallScene, BubbleTip2> tabBubbles;
    /**
     * For bubbles with these keys, PageResumeCallback keeps the tooltip info when the bubble is
     * clickable.
     */
    public final Set<String> trackedKeys;

    public BubblePageState() {
        this.tabBubbles = new ConcurrentHashMap();
        this.trackedKeys = ArrayUtils.asSet("pro_guide_publish_bubble_main", "pro_guide_publish_bubble_feed_effect");
    }
}
