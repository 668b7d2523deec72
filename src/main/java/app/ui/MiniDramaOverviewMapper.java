/*
 * Converts a MiniDramaOverview into a MiniDramaOverviewV1PowerItem by copying its id, title,
 * cover, watch count, theme tags, start and end times and video id, together with the parent item
 * and helper passed in.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.MiniDramaOverview;

public final class MiniDramaOverviewMapper {
    public static final MiniDramaOverviewV1PowerItem fromOverview(MiniDramaOverview overview, Aweme parentAweme, DramaCardHelper dramaCardHelper) {
        // overview is dereferenced directly, so it must be non-null.
        return new MiniDramaOverviewV1PowerItem(overview.getCollectionId(), overview.getTitle(), overview.getCover(),
                overview.getNumWatched(), overview.getThemeTagList(), overview.getStartTimeInMs(),
                overview.getEndTimeInMs(), overview.getVideoId(), parentAweme, dramaCardHelper);
    }
}
