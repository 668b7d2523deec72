/*
 * Immutable request bundling toolbar items with an animate flag and an optional
 * LayoutTransitionHolder.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import java.util.List;

public final class AnimatedDiffRequest {
    public final List<ToolbarItemConfig> items;
    public final LayoutTransitionHolder animationConfig;
    public final boolean runAnimate;

    /**
     * Shortcut for a request with animation turned off and a null animation config.
     */
    public AnimatedDiffRequest(List<ToolbarItemConfig> items) {
        this(items, false, null);
    }

    public AnimatedDiffRequest(
            List<ToolbarItemConfig> items,
            boolean runAnimate,
            LayoutTransitionHolder animationConfig) {
        this.items = items;
        this.runAnimate = runAnimate;
        this.animationConfig = animationConfig;
    }
}
