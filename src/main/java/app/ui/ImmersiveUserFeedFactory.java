/*
 * Creates the immersive user feed cell through the story camera helper. It then binds the
 * parameters' touch listener and page listener to that cell through FeedSections before returning
 * it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._0mlQ;

public final class ImmersiveUserFeedFactory extends _0mlQ implements Function1<FeedCellParams, PageInfo4> {
    @Override
    public final PageInfo4 invoke(FeedCellParams feedCellParams) {
        PageInfo4 pageInfo = (PageInfo4) StoryServiceDelegate.INSTANCE.getStoryCameraHelper().createCell(feedCellParams, ListViewType.IMMERSIVE_USER_FEED_VIEW);
        FeedSections.bindTouchListener(pageInfo, feedCellParams.touchListener2, feedCellParams.pageListener);
        return pageInfo;
    }

    public ImmersiveUserFeedFactory() {
        super(1);
    }
}
