/*
 * Feed-scene descriptor for the search-task bubble tooltip, keeping a strong reference to its
 * anchor View and reporting type and scene codes.
 */
package app.ui;

import android.view.View;

public final class FeedSearchTaskBubbleTooltip implements SceneTypeProvider {

    public final View view;

    public FeedSearchTaskBubbleTooltip(View view) {
        this.view = view;
    }

    @Override
    public final int getType() {
        return FeedTooltipType.SEARCH_TASK_BUBBLE.getValue();
    }

    @Override
    public final int getScene() {
        return TooltipScene.FEED.getValue();
    }
}
