/*
 * Contract for the red-dot data store. It accepts new-content responses and errors for each
 * source, and keeps per-tab counters, repost counters and feed types. It answers whether a dot
 * should show and reacts to tab events, watched items and removals by uid. Through
 * TabEventListener2 it also receives tab action events.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse;
import com.ss.android.ugc.aweme.friendstab.model.SingleTabCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public interface RedDotRepository extends TabEventListener2 {
    ArrayList<Integer> createdSource();

    void updateNewContent(NewContentResponse resp, RedDotSource source);

    void reset();

    CopyOnWriteArrayList<SingleTabCounter> getTabCounters();

    void onAwemeWatched(Aweme aweme, List feedTypes);

    /**
     * Returns a boolean paired with a string for the given source.
     */
    Pair<Boolean, String> shouldShowRedDot(RedDotSource source);

    void onPageCreated(boolean enabled);

    void clearTabCounters();

    BeforeEnterInfo getNoticeState();

    ArrayList<Integer> getTabFeedTypes();

    RedDotMetadata getDotStats();

    void onHideRedDotOnEnter(String action, String tag);

    ArrayList getRepostUnread();

    RedDotHost getDotInfo();

    void onTabReset(String tag);

    void onNewContentError(Throwable e, RedDotSource source);

    ArrayList<Integer> getFeedTypes(String tag);

    boolean hasRedDot();

    int getTabDotCount(String tag);

    CopyOnWriteArrayList<SingleTabCounter> getRepostTabCounters();

    boolean hasRepostDot();

    int getTabCount(String tag);

    SocialTabNotice getSocialTabNoticeData();

    void removeRedDotByUid(String uid, MuteType callback);
}
