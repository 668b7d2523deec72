/*
 * Holds one home-tab bubble. The content fields are final and set once by the constructor, while
 * dismissed and dismissPolicy stay mutable for later changes. A new bubble starts undismissed with
 * the unspecified policy, and HomeTabBubbleMapper reads it to build a BubbleTip2.
 */
package app.ui;

import java.util.Map;

public class HomeTabBubble {
    public static final int DEFAULT_FLAGS = 0;
    public final boolean persistent;
    public final TabType15 scene;
    public final String text;
    public final long timestamp;
    public final OperationType4 target;
    public final Map<String, String> extras;
    public boolean dismissed;
    public DismissPolicy dismissPolicy;

    public HomeTabBubble(String text, TabType15 scene, boolean persistent, long timestamp, OperationType4 target, Map<String, String> extras) {
        this.text = text;
        this.scene = scene;
        this.persistent = persistent;
        this.timestamp = timestamp;
        this.target = target;
        this.extras = extras;
        this.dismissPolicy = DismissPolicy.DISMISS_ON_UNSPECIFIED;
    }

    public Map<String, String> getExtras() {
        return this.extras;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Only text and scene appear in the string; the other fields are left out.
        sb.append("HomeTabBubble: ").append(this.text).append(", ").append(this.scene);
        return StringBuilderUtils.toStringValue(sb);
    }
}
