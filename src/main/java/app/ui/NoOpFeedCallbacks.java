/*
 * Feed page rule that does nothing: every query answers with a neutral value and every
 * notification is ignored. Counts and padding are 0, strings are empty and every boolean check is
 * false. getCardTypes, both card factories, getPriorityProtocol, createCardFromParams,
 * createFeedRequest and resolveAweme return null, so callers must tolerate null. Only a few
 * members build real objects: a config holding two empty sets, an empty spec map, a blank View and
 * a fixed loop mode.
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

public final class NoOpFeedCallbacks implements FeedPageRule {
    @Override
    public final int getCardCount() {
        return 0;
    }

    @Override
    public final String getCardLabel(PageInfo4 pageInfo4, Context context) {
        return "";
    }

    @Override
    public final int getCardPadding(Context context) {
        return 0;
    }

    @Override
    public final int getCardTypeCode(HostActivity hostActivity) {
        return 0;
    }

    @Override
    public final List getCardTypes() {
        return null;
    }

    @Override
    public final StoryFCPContainerInfo getFeedConfig() {
        EmptySet emptySet;
        // The same EmptySet instance fills both constructor arguments.
        return new StoryFCPContainerInfo(emptySet = EmptySet.INSTANCE, emptySet);
    }

    @Override
    public final String getFeedKey() {
        return "";
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getPrimaryCardFactory() {
        return null;
    }

    @Override
    public final PriorityProtocol getPriorityProtocol() {
        return null;
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getSecondaryCardFactory() {
        return null;
    }

    @Override
    public final boolean isCardEnabled(String str) {
        // Returns false for any key, including null.
        return false;
    }

    @Override
    public final boolean isLoadingMore(Fragment fragment) {
        return false;
    }

    @Override
    public final void onFeedUpdated(Aweme aweme) {
    }

    @Override
    public final Map getCardSpecs(AbstractFeedAdapter abstractFeedAdapter) {
        // Returns the shared empty map without reading the adapter.
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Object createCardFromParams(FeedCellBinder feedCellBinder, ListViewType listViewType) {
        return null;
    }

    @Override
    public final boolean isAwemeVisible(Aweme aweme, String str) {
        return false;
    }

    @Override
    public final boolean isViewTypeSupported(int i) {
        return false;
    }

    @Override
    public final boolean isFragmentVisible(Fragment fragment) {
        return false;
    }

    @Override
    public final boolean isFragmentReady(Fragment fragment) {
        return false;
    }

    @Override
    public final SharePanelItem createFeedRequest(Fragment fragment, Aweme aweme, String str) {
        return null;
    }

    @Override
    public final void bindCard(PageInfo4 pageInfo4, LoopMode2 loopMode2) {
    }

    @Override
    public final boolean isItemSupported(Object obj) {
        return false;
    }

    @Override
    public final void onStateChanged(Boolean bool, String str, String str2) {
    }

    /**
     * The key is discarded, so getFeedKey keeps returning an empty string after any call.
     */
    @Override
    public final void setFeedKey(String str) {
    }

    @Override
    public final void onPageChanged(PageInfo4 pageInfo4, String str) {
    }

    @Override
    public final View createCardView(ListViewType listViewType, Context context, ViewGroup viewGroup, Fragment fragment, BaseFeedPageParams baseFeedPageParams) {
        // A new blank View is built on each call from the given context. The parent, fragment and
        // page params are not used.
        return new View(context);
    }

    @Override
    public final LoopMode2 createHolder(String str, String str2) {
        // Both strings are ignored, and the result is always LOOP_CURRENT_USER.
        return LoopMode2.LOOP_CURRENT_USER;
    }

    @Override
    public final boolean shouldShowCard(FeedParam2 feedParam2, CellInfo2 cellInfo2) {
        return false;
    }

    @Override
    public final Aweme resolveAweme(Fragment fragment, Aweme aweme) {
        // Returns null even when an item is passed in.
        return null;
    }
}
