/*
 * Feed-scene descriptor for the search-hot bubble tooltip, holding its anchor View strongly and
 * reporting the matching type and scene codes.
 */
package app.ui;

import android.view.View;

public final class FeedSearchHotBubbleTooltip implements SceneTypeProvider {

    public final View view;

    public FeedSearchHotBubbleTooltip(View view) {
        this.view = view;
    }

    @Override
    public final int getType() {
        return FeedTooltipType.SEARCH_HOT_BUBBLE.getValue();
    }

    @Override
    public final int getScene() {
        return TooltipScene.FEED.getValue();
    }
}
