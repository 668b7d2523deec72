/*
 * Contract for a feed card host: it holds a feed key that callers read and replace, supplies card
 * assembly types and per-adapter card specs, answers whether cards, items and view types are
 * allowed, builds card views, requests and holders, and receives feed updates and event reports.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

import java.util.List;
import java.util.Map;

public interface FeedCardHost2 {
    String getFeedKey();

    StoryFCPContainerInfo getFeedConfig();

    AssemType<? extends ReusedUIAssem<? extends LifecycleReceiver>> getSecondaryCardFactory();

    /**
     * Returns an untyped Object, so each caller must cast the result to the type it expects.
     */
    Object createCardFromParams(FeedCellBinder view, ListViewType listViewType);

    boolean shouldShowCard(FeedParam feedParam, FeedCellParams feedView);

    void setFeedKey(String str);

    List<AssemType<? extends AssemHost>> getCardTypes();

    Aweme resolveAweme(Fragment fragment, Aweme aweme);

    void bindCard(PageInfo4 pageInfo, LoopMode2 loopMode);

    FeedRequest createFeedRequest(Fragment fragment, Aweme aweme, String str);

    boolean isLoadingMore(Fragment fragment);

    boolean isAwemeCardAllowed(Aweme aweme, String str);

    LoopMode2 createHolder(String str, String str2);

    /**
     * Returns a raw Map, so key and value types are left to the caller.
     */
    Map getCardSpecs(AbstractFeedAdapter adapter);

    boolean isFragmentReady(Fragment fragment);

    View createCardView(ListViewType listViewType, Context context, ViewGroup viewGroup, Fragment fragment, BaseFeedPageParams params);

    boolean isFragmentVisible(Fragment fragment);

    int getCardPadding(Context context);

    String getCardLabel(PageInfo4 pageInfo, Context context);

    int getCardTypeCode(HostActivity hostActivity);

    int getCardCount();

    boolean isCardEnabled(String cardKey);

    AssemType<? extends ReusedUIAssem<? extends LifecycleReceiver>> getPrimaryCardFactory();

    boolean isViewTypeSupported(int viewType);

    boolean isItemSupported(Object item);

    void onFeedUpdated(Aweme response);

    PriorityProtocol getPriorityProtocol();

    /**
     * The cache flag is a boxed Boolean, so implementations can receive null here and must handle
     * it.
     */
    void reportFeedEvent(Boolean isCacheData, String errorMessage, String traceId);

    void bindAdInfo(PageInfo4 adInfo, String adType);

}
