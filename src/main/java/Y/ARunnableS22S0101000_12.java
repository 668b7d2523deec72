/*
 * Packs one int and one target object into a Runnable whose run method picks one of fourteen
 * deferred tasks by a kind code fixed at construction: a gift custom-setting request, a poll vote
 * animation, feed auto-load and load-more checks, page-selected handling for list panels, a
 * collection toast or collaborator list, card-type event logging, tab selection and card-list
 * paging. Each branch casts target to the type it expects and reads intValue as a position, count,
 * index or threshold, so a kind paired with the wrong target type throws ClassCastException. Nine
 * of the fourteen branches wrap their work in begin/end trace markers and pass throwables to
 * ExceptionFilter, which decides whether to swallow or rethrow them.
 */
package Y;

import app.ui.AwemeTracker2;
import app.ui.CardController;
import app.ui.EventLogger23;
import app.ui.ExceptionFilter;
import app.ui.FeedAutoLoadState;
import app.ui.FeedConstants;
import app.ui.FeedPageChangeListener2;
import app.ui.GiftListRequester;
import app.ui.GiftSettingErrorLogger;
import app.ui.HostActivity;
import app.ui.IoScheduler2;
import app.ui.ListConfig3;
import app.ui.MainScheduler;
import app.ui.PageInfo4;
import app.ui.ServiceLocator12;
import app.ui.StringBuilderUtils;
import app.ui.SurveySkipHelper;
import app.ui.TabItem12;
import app.ui.TabLayout5;
import app.ui.ToastBuilder6;
import app.ui.BulletinPollContentWidget;
import app.ui.TraceLogger;
import app.ui.UserCardLog;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.favorites.business.collection.CollaborativeUser;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ARunnableS22S0101000_12 implements Runnable {
    /**
     * Branch selector for run; it never changes after construction, and any value outside 0 to 13
     * makes run do nothing.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the argument to the gift service call, a voted option index, a page
     * position, a count shown in a toast, a load-more threshold or a feed count for logging.
     */
    public int intValue;
    /**
     * Object the selected branch acts on; it must be an instance of the class that branch casts
     * to.
     */
    public Object target;

    /**
     * Listener form of the constructor; the target comes first and the int second, the reverse of
     * the generic constructor further down.
     */
    public ARunnableS22S0101000_12(FeedPageChangeListener2 listener, int i, int i2) {
        this.kind = i2;
        this.target = listener;
        this.intValue = i;
    }

    @Override
    public final void run() {
        // Each case exits with return, so exactly one branch runs per call.
        switch (this.kind) {
            case 0:
                // Requests the custom setting on the IO scheduler and delivers the result on the
                // main scheduler. Successes go to an AfS165S0100000_12 built with kind 1 around
                // the requester, and errors go to GiftSettingErrorLogger.
                TraceLogger.begin("GiftRepository@13a6.getCustomSetting$1");
                try {
                    // getClass on the result throws NullPointerException if getInstance returned
                    // null, so the lookup fails before any request is built.
                    ServiceLocator12.getInstance().getClass();
                    ((GiftRetrofitApi) ServiceLocator12.getService(GiftRetrofitApi.class)).getGiftCustomSetting(this.intValue)
                            .subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get())
                            .subscribe(new AfS165S0100000_12((GiftListRequester) this.target, 1), GiftSettingErrorLogger.INSTANCE);
                    // The trace closes once the subscription is set up, not when the response
                    // arrives, so it measures only the setup.
                    TraceLogger.end("GiftRepository@13a6.getCustomSetting$1");
                    return;
                } catch (Throwable e) {
                    // Swallowed throwables close the trace before returning, which keeps begin and
                    // end paired; anything else propagates.
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("GiftRepository@13a6.getCustomSetting$1");
                        return;
                    }
                    throw e;
                }
            case 1:
                TraceLogger.begin("BulletinPollContentWidget@7aae.performOptionVotedAnimation$2");
                try {
                    int i = this.intValue;
                    // A negative index skips the animation entirely.
                    if (i >= 0) {
                        BulletinPollContentWidget widget = (BulletinPollContentWidget) this.target;
                        // The looked-up view must be a LinearLayout or the cast throws.
                        ViewGroup viewGroup = (LinearLayout) widget.contentView.findViewById(R.id.cr3);
                        int childCount = viewGroup.getChildCount();
                        // Every option row except the voted one is animated with -1. For example,
                        // with 3 rows and intValue 1, rows 0 and 2 are animated and row 1 is left
                        // alone.
                        for (int i2 = 0; i2 < childCount; i2++) {
                            if (i2 != i) {
                                widget.animateOption(-1, viewGroup.getChildAt(i2));
                            }
                        }
                    }
                    TraceLogger.end("BulletinPollContentWidget@7aae.performOptionVotedAnimation$2");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("BulletinPollContentWidget@7aae.performOptionVotedAnimation$2");
                        return;
                    }
                    throw e;
                }
            case 2: {
                DetailFragmentPanel detailPanel = (DetailFragmentPanel) this.target;
                int position = this.intValue;
                TraceLogger.begin("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticAsControl$1L");
                FeedAutoLoadState autoLoadState = detailPanel.autoLoadState;
                // Returns early without touching the pager if the panel has no auto-load state.
                if (autoLoadState == null) {
                    TraceLogger.end("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticAsControl$1L");
                    return;
                }
                VerticalViewPager viewPager = detailPanel.viewPager;
                // Returns early if the pager is absent, because every path below reads its scroll
                // state.
                if (viewPager == null) {
                    TraceLogger.end("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticAsControl$1L");
                    return;
                }
                // When auto-loading is disabled, nothing happens apart from closing the trace.
                if (autoLoadState.enabled) {
                    boolean layoutCacheReady = autoLoadState.layoutCacheReady;
                    boolean preloadPending = autoLoadState.preloadPending;
                    // Only acts while the pager is idle; without cache or pending load the next item is also preloaded
                    if (layoutCacheReady) {
                        // Takes the cache path only when no load is pending. A ready cache with a
                        // pending load does nothing.
                        if (!preloadPending && viewPager.getScrollState() == 0) {
                            autoLoadState.useLayoutCache();
                        }
                    } else if (preloadPending) {
                        if (viewPager.getScrollState() == 0) {
                            // A pending load without a layout cache starts the feed load once the
                            // pager is idle.
                            autoLoadState.loadFeed();
                        }
                    } else {
                        if (viewPager.getScrollState() == 0) {
                            autoLoadState.loadFeed();
                        }
                        // Runs whether or not the pager is idle, unlike loadFeed just above. For
                        // example, at position 4 item 5 is preloaded.
                        detailPanel.preloadItem(position + 1);
                    }
                }
                TraceLogger.end("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticAsControl$1L");
                return;
            }
            case 3:
                TraceLogger.begin("CollectionContentFragment@3f31.onResume$3$1");
                try {
                    CollectionContentFragment fragment = (CollectionContentFragment) this.target;
                    boolean hasCollaborators = false;
                    // The field is checked directly before the getter is called, so a missing
                    // detail is treated as having no collaborators.
                    if (fragment.collectionDetail != null) {
                        List<CollaborativeUser> collaborativeUserList = fragment.getCollectionDetail().collaborativeUserList;
                        hasCollaborators = collaborativeUserList != null && !collaborativeUserList.isEmpty();
                    }
                    // With at least one collaborator the list opens; with none, or an empty list,
                    // a toast shows the count instead.
                    if (hasCollaborators) {
                        HostActivity activity = fragment.getActivity();
                        // A null activity skips opening the list.
                        if (activity != null) {
                            fragment.openCollaboratorList(activity, null);
                        }
                    } else {
                        ToastBuilder6 toast = new ToastBuilder6(fragment.requireActivity());
                        Resources resources = fragment.getResources();
                        int count = this.intValue;
                        // getQuantityString picks the plural form from count and also formats
                        // count as the text argument. For example, 1 and 3 can select different
                        // entries and print "1" or "3".
                        toast.setMessage(resources.getQuantityString(R.plurals.gx, count, String.valueOf(count)));
                        toast.setIcon(R.raw.icon_tick_fill_small);
                        toast.setIconTint(R.attr.zs);
                        toast.show();
                    }
                    TraceLogger.end("CollectionContentFragment@3f31.onResume$3$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("CollectionContentFragment@3f31.onResume$3$1");
                        return;
                    }
                    throw e;
                }
            case 4:
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$3$onPageSelectedInternal$1");
                try {
                    ((FeedPageChangeListener2) this.target).panel.handlePageSelected(this.intValue);
                    TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$onPageSelectedInternal$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$onPageSelectedInternal$1");
                        return;
                    }
                    throw e;
                }
            case 5:
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$3$onPageSelectedInternal$2");
                try {
                    ((PageInfo4) this.target).onPageSelected(this.intValue);
                    TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$onPageSelectedInternal$2");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$onPageSelectedInternal$2");
                        return;
                    }
                    throw e;
                }
            case 6:
                TraceLogger.begin("FullFeedFragmentPanel@9b2e.lambda$new$11$1");
                try {
                    FullFeedFragmentPanel feedPanel = (FullFeedFragmentPanel) this.target;
                    // Without a feed loader no load-more is attempted.
                    if (feedPanel.feedLoader != null) {
                        int currentPosition = feedPanel.currentPosition;
                        int count = feedPanel.adapter.getCount();
                        // Loads more only when the position is below count minus the prefetch
                        // limit and at or beyond count minus intValue. For example, with 20 items,
                        // a limit of 3 and intValue 8, positions 12 to 16 trigger a load and 17
                        // and later do not.
                        if (currentPosition < count - FullFeedFragmentPanel.getPrefetchLimit()) {
                            if (feedPanel.currentPosition >= feedPanel.adapter.getCount() - this.intValue) {
                                // The same fixed reason string is passed on every trigger from
                                // this branch.
                                feedPanel.feedLoader.loadMore("v0_smart_prefetch");
                            }
                        }
                    }
                    TraceLogger.end("FullFeedFragmentPanel@9b2e.lambda$new$11$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("FullFeedFragmentPanel@9b2e.lambda$new$11$1");
                        return;
                    }
                    throw e;
                }
            case 7: {
                FeedPageChangeListener2 listener = (FeedPageChangeListener2) this.target;
                int position = this.intValue;
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$1$onPageSelectedInternal$7L");
                BaseListFragmentPanel panel = listener.panel;
                // The item at position becomes the selected item before listeners are notified and
                // views refreshed, so both see the new selection.
                panel.setSelectedItem(panel.adapter.getItem(position));
                listener.panel.onSelectedItemChanged();
                listener.panel.updateSelectedViews();
                int next = position + 1;
                // Prepares the next item first, but only if it exists. For example, at position 9
                // of 10 items there is no next item.
                if (next < listener.panel.adapter.getCount()) {
                    listener.panel.prepareItem(next);
                }
                // The current item is prepared after the next one.
                listener.panel.prepareItem(position);
                // Position 0 has no previous item, so only positions above 0 prepare position
                // minus 1.
                if (position > 0) {
                    listener.panel.prepareItem(position - 1);
                }
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$1$onPageSelectedInternal$7L");
                return;
            }
            case 8: {
                FeedPageChangeListener2 listener = (FeedPageChangeListener2) this.target;
                int position = this.intValue;
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$1$onPageSelectedInternal$1L");
                listener.panel.handlePageSelected(position);
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$1$onPageSelectedInternal$1L");
                return;
            }
            case 9: {
                PageInfo4 pageInfo = (PageInfo4) this.target;
                int position = this.intValue;
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$1$onPageSelectedInternal$2L");
                pageInfo.onPageSelected(position);
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$1$onPageSelectedInternal$2L");
                return;
            }
            case 10: {
                FeedPageChangeListener2 listener = (FeedPageChangeListener2) this.target;
                int position = this.intValue;
                listener.getClass();
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$1$onPageSelectedInternal$3L");
                // The position is updated first so that getCurrentAweme returns the item for the
                // new page.
                listener.panel.updateCurrentPosition(position);
                Aweme currentAweme = listener.panel.getCurrentAweme();
                AwemeTracker2 tracker = AwemeTracker2.INSTANCE;
                String eventType = listener.panel.getEventType();
                BaseListFragmentPanel panel = listener.panel;
                tracker.getClass();
                // Sub-items are skipped entirely; a null current item still passes and is
                // recorded.
                if (currentAweme == null || !AwemeBizExtKt.isSubAweme(currentAweme)) {
                    // These are static fields on the tracker, so the last selected page from any
                    // panel overwrites them.
                    AwemeTracker2.currentAweme = currentAweme;
                    AwemeTracker2.position = position;
                    // A null event type is stored as an empty string.
                    if (eventType == null) {
                        eventType = "";
                    }
                    AwemeTracker2.eventType = eventType;
                    // Holds the panel weakly, so the tracker does not keep it alive.
                    AwemeTracker2.panelRef = new WeakReference<>(panel);
                    Aweme trackedAweme = AwemeTracker2.currentAweme;
                    if (trackedAweme != null) {
                        trackedAweme.getAid();
                    }
                    // Reports the item together with the multi-skip status read at this moment.
                    AwemeTracker2.report(currentAweme, SurveySkipHelper.getMultiSkipStatus(FeedConstants.INSTANCE));
                }
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$1$onPageSelectedInternal$3L");
                return;
            }
            case 11:
                TraceLogger.begin("FeedEcCardLogger@28fe.trackClientAddCardType$1$invoke$$inlined$runOnWorkerThread$1");
                try {
                    // The target must be a list of requests. Each request logs one event, all with
                    // the same feed_count, and an empty list logs nothing.
                    for (CardTypeRequest cardTypeRequest : (List<CardTypeRequest>) this.target) {
                        // A new map is created per event with insertion order card_type, then
                        // feed_count.
                        HashMap params = new LinkedHashMap<>();
                        params.put("card_type", cardTypeRequest.cardType);
                        params.put("feed_count", this.intValue);
                        EventLogger23 logger = EventLogger23.INSTANCE;
                        logger.getClass();
                        EventLogger23.logEvent("rd_tiktokec_special_shaped_card_client_send_request", params);
                    }
                    TraceLogger.end("FeedEcCardLogger@28fe.trackClientAddCardType$1$invoke$$inlined$runOnWorkerThread$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("FeedEcCardLogger@28fe.trackClientAddCardType$1$invoke$$inlined$runOnWorkerThread$1");
                        return;
                    }
                    throw e;
                }
            case 12:
                TraceLogger.begin("FavoriteVideoTabRootFragment@e745.scrollTabLayoutToSelectedTab$1");
                try {
                    // When getTabAt returns null, nothing is selected.
                    TabItem12 tab = ((TabLayout5) this.target).getTabAt(this.intValue);
                    if (tab != null) {
                        tab.select();
                    }
                    TraceLogger.end("FavoriteVideoTabRootFragment@e745.scrollTabLayoutToSelectedTab$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("FavoriteVideoTabRootFragment@e745.scrollTabLayoutToSelectedTab$1");
                        return;
                    }
                    throw e;
                }
            case 13:
                TraceLogger.begin("RelationUserCardAdapter@95f7.triggerLoadMoreByAuto$1");
                try {
                    CardController adapter = (CardController) this.target;
                    ListConfig3 listConfig = adapter.listConfig;
                    int preloadCount = listConfig.preloadCount;
                    int itemCount = adapter.getItemCount();
                    // Triggers when the items at or after the position number no more than
                    // preloadCount plus one. For example, with 30 items and preloadCount 5,
                    // positions 24 and above (30 − 24 = 6) load more.
                    if (itemCount - this.intValue <= preloadCount + 1) {
                        UserCardLog userCardLog = UserCardLog.INSTANCE;
                        // The log line records total, position and preload count before loadMore
                        // is called.
                        String message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("trigger loadMore, total: ").append(itemCount)
                                .append(", position: ").append(this.intValue).append(", preloadCnt: ").append(preloadCount));
                        userCardLog.getClass();
                        UserCardLog.logger.log("Adapter", message);
                        adapter.loadMore();
                    }
                    TraceLogger.end("RelationUserCardAdapter@95f7.triggerLoadMoreByAuto$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("RelationUserCardAdapter@95f7.triggerLoadMoreByAuto$1");
                        return;
                    }
                    throw e;
                }
            // Unknown kinds are ignored.
            default:
                return;
        }
    }

    /**
     * Generic constructor taking the int first, then the target, then the kind; callers must match
     * the target type to the kind.
     */
    public ARunnableS22S0101000_12(int i, Object obj, int i2) {
        this.kind = i2;
        this.intValue = i;
        this.target = obj;
    }

    @Override
    public String toString() {
        // Prefixes the kind so instances can be told apart by branch in output.
        return this.kind + "_" + super.toString();
    }
}
