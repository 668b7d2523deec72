/*
 * Each invoke asks the story camera helper whether it is loading more for the item in the assem's
 * relation-state cell params. It passes null when those params are absent. Nothing is cached
 * between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.jvm.functions.Function0;

public final class AuthorRelationProvider extends LambdaBase implements Function0 {
    public final VideoAuthorInfoRelationAssem assem;

    @Override
    public final Object invoke() {
        FeedCardHost2 feedCardHost = StoryServiceDelegate.INSTANCE.getStoryCameraHelper();
        FeedCellParams cellParams = assem.getRelationState().cellParams;
        return feedCardHost.isLoadingMore(cellParams != null ? cellParams.item : null);
    }

    public AuthorRelationProvider(VideoAuthorInfoRelationAssem assem) {
        super(0);
        this.assem = assem;
    }
}
