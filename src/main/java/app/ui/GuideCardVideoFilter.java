/*
 * Cell factory that asks the story camera helper to create a cell of view type GUIDE_CARD_VIDEO
 * from the given cell parameters.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._0mlQ;

public final class GuideCardVideoFilter extends _0mlQ implements Function1<FeedCellParams, Object> {
    @Override
    public final Object invoke(FeedCellParams feedCellParams) {
        return StoryServiceDelegate.INSTANCE.getStoryCameraHelper().createCell(feedCellParams, ListViewType.GUIDE_CARD_VIDEO);
    }

    public GuideCardVideoFilter() {
        super(1);
    }
}
