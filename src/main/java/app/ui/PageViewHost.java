/*
 * Contract for a page of the interaction panel: it takes an aid, aweme, enter parameters,
 * hierarchy data and payload, exposes its comment list view and can show itself in an activity.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData;

public interface PageViewHost {
    String getAid();

    CommentRecyclerView getListView();

    void setAid(String aid);

    void setAweme(Aweme aweme);

    void setEnterParams(String enterFrom, String enterMethod);

    void setHierarchyData(NowFeedMobHierarchyData hierarchyData);

    void setPayload(EmptyMarkerSeven2 payload);

    void showInActivity(HostActivity activity, String tag);
}
