/*
 * Feed-scene descriptor for the long-press comment tooltip; it holds its anchor View strongly and
 * reports type and scene codes.
 */
package app.ui;

import android.view.View;

public final class FeedLongPressCommentTooltip implements SceneTypeProvider {

    public final View view;

    public FeedLongPressCommentTooltip(View view) {
        this.view = view;
    }

    @Override
    public final int getType() {
        return FeedTooltipType.LONG_PRESS_COMMENT.getValue();
    }

    @Override
    public final int getScene() {
        return TooltipScene.FEED.getValue();
    }
}
