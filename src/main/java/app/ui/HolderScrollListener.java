/*
 * Routes RecyclerView scroll callbacks to one of five handlers chosen by the kind passed at
 * construction. The untyped target and source hold whatever that handler casts them to. Kinds 0
 * and 4 act when scrolling stops: they collect the visible ViewHolders that implement
 * VideoPlayable, hand that list to the tracker in target and then choose which holders play. Kind
 * 1 takes a fresh snapshot of holders from source on each callback and lets the helper's policy
 * choose. Kind 2 shows or hides a view based on the first fully visible position, and kind 3
 * drives search scroll diagnostics and reporting.
 */
package app.ui;

import Y.ARunnableS89S0100000_4;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

/**
 * Scroll listener whose behaviour is selected by {@code kind}. Each variant
 * keeps two captured objects:
 *
 *   target — the object that handles the scroll event
 *   source — the extra state the handler reads
 *
 * Kinds:
 *   0 = on idle, dispatch the visible playable holders to a VisibleItemTracker3
 *   1 = nested autoplay: pick a target on state change, update on scroll
 *   2 = toggle a view depending on whether the first item is fully visible
 *   3 = search result scroll monitoring and reporting
 *   4 = on idle, dispatch the visible playable holders to a VisibleItemTracker2
 */
public class HolderScrollListener extends ScrollListenerBase {

    /**
     * Fixed at construction and read by both callback switches. A kind with no case in a switch
     * goes to the base class, so kind 2 does nothing special on state changes, and kinds 0, 3 and
     * 4 do nothing special on scroll.
     */
    public final int kind;
    /**
     * Kept untyped so one class can serve every kind. Each handler casts it: VisibleItemTracker3
     * for kind 0, NestedAutoplayHelper for 1, View for 2, BaseListAdapter3 for 3 and
     * VisibleItemTracker2 for 4. A mismatch throws ClassCastException on the first matching
     * callback.
     */
    public Object target;
    /**
     * Cast to BooleanHolder for kinds 0 and 4, DeferredValue for kind 1, PowerList for kind 2 and
     * RecyclerView for kind 3.
     */
    public Object source;

    public HolderScrollListener(Object target, Object source, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /* The target is the view to toggle, looked up inside the given view. */
    public HolderScrollListener(View tagListView,
            PowerList buildScrollListener, int kind) {
        super();
        // Only kind 2 casts target to View and source to PowerList, so this constructor suits that
        // kind.
        this.kind = kind;
        this.source = buildScrollListener;
        // The lookup runs once here, so a view added under that id later is not picked up. If no
        // child has the id, target stays null.
        this.target = tagListView.findViewById(R.id.fm9);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int state) {
        switch (kind) {
            case 0: dispatchVisibleHolders(this, rv, state); return;
            case 1: autoPlayOnIdle(this, rv, state); return;
            case 3: handleSearchScrollState(this, rv, state); return;
            case 4: dispatchHolderScroll(this, rv, state); return;
            default: super.onScrollStateChanged(rv, state); return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (kind) {
            case 1: updateAutoPlayOnScroll(this, rv, dx, dy); return;
            case 2: updateStickyVisibility(this, rv, dx, dy); return;
            default: super.onScrolled(rv, dx, dy); return;
        }
    }

    /**
     * Acts only when the list has stopped and RecyclerViewScrollUtils.isAtStart accepts the
     * tracker's list with the source flag. When the tracker's findPlayable picks a holder, its
     * state is cleared and playItems receives that holder's result from
     * AdjacentHolderHelper.findSameRowItems.
     */
    public static final void dispatchVisibleHolders(
            HolderScrollListener self, RecyclerView recyclerView,
            int newState) {
        // The message is passed straight to release, and nothing below reads it.
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onScrollStateChanged ").append(newState));
        // Dragging (1) and settling (2) return here, so holders are only re-evaluated once motion
        // stops at idle (0).
        if (newState != 0) {
            return;
        }
        VisibleItemTracker3 visibleItemTracker3 = (VisibleItemTracker3)self.target;
        boolean bl = RecyclerViewScrollUtils.isAtStart(visibleItemTracker3.recyclerView, ((BooleanHolder)self.source).element);
        if (bl) {
            /* Collect the visible holders that can play video, paired with themselves. */
            RecyclerView recyclerView2 = visibleItemTracker3.recyclerView;
            // A null RecyclerView gives a null layout manager, which fails the instanceof test and
            // leads to the empty list.
            RecyclerView.LayoutManager layoutManager = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
            List visibleItemList;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                // Both finders return -1 (RecyclerView.NO_POSITION) when nothing is laid out. In
                // that case, or with an inverted range, the shared empty list is used.
                if (first != -1 && last != -1 && last >= first) {
                    ArrayList<Pair<RecyclerView.ViewHolder, VideoPlayable>> arrayList = new ArrayList<>();
                    int n = first;
                    // The range is inclusive. For example, first 3 and last 5 checks positions 3,
                    // 4 and 5, and the break on n == last stops without going past last.
                    if (n <= last) {
                        do {
                            if (recyclerView2 != null) {
                                // A visible position can still lack a bound holder, so null
                                // results are skipped, as are holders that are not VideoPlayable.
                                RecyclerView.ViewHolder viewHolder = recyclerView2.findViewHolderForAdapterPosition(n);
                                if (viewHolder != null && viewHolder instanceof VideoPlayable) {
                                    // Each pair holds the same object twice: once as the
                                    // ViewHolder and once as its VideoPlayable view.
                                    arrayList.add(new Pair<>(viewHolder, (VideoPlayable)viewHolder));
                                }
                            }
                            if (n == last) break;
                            n++;
                        } while (true);
                    }
                    visibleItemList = arrayList;
                } else {
                    visibleItemList = EmptyItemList.INSTANCE;
                }
            } else {
                visibleItemList = EmptyItemList.INSTANCE;
            }
            // The tracker receives the full list, even when it is empty, before any playable is
            // chosen.
            visibleItemTracker3.onVisibleHoldersChanged(visibleItemList);
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onScrollStateChanged finding holders count : ").append(visibleItemList.size()));
            VideoPlayable videoPlayable = visibleItemTracker3.findPlayable(visibleItemList);
            if (videoPlayable != null) {
                VisibleItemTracker3 visibleItemTracker33 = (VisibleItemTracker3)self.target;
                // Earlier tracker state is cleared before the new set of items starts playing.
                visibleItemTracker33.trackerState.clear();
                visibleItemTracker33.playItems(AdjacentHolderHelper.findSameRowItems(visibleItemTracker33.recyclerView, videoPlayable), null);
            }
        }
    }

    /**
     * Unlike kinds 0 and 4, this runs for every scroll state, and the policy receives the state to
     * decide for itself. Holders are snapshotted from source and grouped into a map. Its keys go
     * to selectOnIdle, and the returned key is looked up to find the AutoPlayAbility to start.
     */
    public static final void autoPlayOnIdle(
            HolderScrollListener self, RecyclerView recyclerView,
            int newState) {
        ArrayList<RecyclerView.ViewHolder> list = NestedAutoplayHelper.snapshotViewHolders((DeferredValue)self.source);
        Map map = NestedAutoplayHelper.groupByAutoPlayItem(list);
        Object object = ((NestedAutoplayHelper)self.target).autoPlayPolicy.selectOnIdle(recyclerView, newState, map.keySet());
        // A null selection, or a key that maps to no ability, starts nothing.
        if (object != null) {
            SearchServiceCenter$AutoPlayAbility ability = (SearchServiceCenter$AutoPlayAbility)map.get(object);
            if (ability != null) {
                ((NestedAutoplayHelper)self.target).startAutoPlay(ability);
            }
        }
    }

    public static final void updateAutoPlayOnScroll(
            HolderScrollListener self, RecyclerView recyclerView,
            int dx, int dy) {
        // Zero-distance calls, such as those RecyclerView makes after a layout pass, are ignored.
        // So are all calls while autoPlayEnabled is false.
        if (dx != 0 || dy != 0) {
            NestedAutoplayHelper nestedAutoplayHelper = (NestedAutoplayHelper)self.target;
            if (nestedAutoplayHelper.autoPlayEnabled) {
                ArrayList<RecyclerView.ViewHolder> list = NestedAutoplayHelper.snapshotViewHolders((DeferredValue)self.source);
                Map map = NestedAutoplayHelper.groupByAutoPlayItem(list);
                map.keySet();
                ((NestedAutoplayHelper)self.target).autoPlayPolicy.onListScrolled();
            }
        }
    }

    /**
     * The target is shown whenever position 0 is not the first completely visible item, and hidden
     * only when it is. The finder returns -1 when no item is fully visible, for example with one
     * item taller than the list, and that case also shows the view.
     */
    public static final void updateStickyVisibility(
            HolderScrollListener self, RecyclerView recyclerView,
            int dx, int dy) {
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)((PowerList)self.source).getLayoutManager();
        int index = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (index != 0) {
            ViewUtils.showView((View)self.target);
        } else {
            ViewVisibilityUtils.hideView((View)self.target);
        }
    }

    /**
     * Every state change sets SearchCacheMonitor.scrollFlag to 1. Dragging (1) starts the
     * search_result_scrolling scene and the reporting. Idle (0) ends the scene and may run idle
     * work. Settling (2) and any other state return right after the flag is set, so a fling does
     * not restart the scene.
     */
    public static final void handleSearchScrollState(
            HolderScrollListener self, RecyclerView recyclerView,
            int newState) {
        SearchCacheMonitor.scrollFlag = 1;
        BaseListAdapter3 baseListAdapter3 = (BaseListAdapter3)self.target;
        if (newState != 0) {
            if (newState != 1) {
                return;
            }
            SearchScrollReporter.onScrollStart();
            DiagnosisSceneProvider.startScene("search_result_scrolling");
            BaseListAdapter3 baseListAdapter32 = baseListAdapter3;
            // Report fields are only filled for SearchMixFeedAdapter. Each put fetches the
            // search_mix_feed_list logger again and skips the field if none is registered.
            if (baseListAdapter32 instanceof SearchMixFeedAdapter) {
                EventLogger5 lynxReporter = EventLoggers.get("search_mix_feed_list");
                if (lynxReporter != null) {
                    lynxReporter.put("lynx_count", String.valueOf(((SearchMixFeedAdapter)baseListAdapter32).bindCount));
                }
                EventLogger5 positionReporter = EventLoggers.get("search_mix_feed_list");
                if (positionReporter != null) {
                    positionReporter.put("position", String.valueOf(((SearchMixFeedAdapter)baseListAdapter32).itemOffset));
                }
                EventLogger5 searchIdReporter = EventLoggers.get("search_mix_feed_list");
                if (searchIdReporter != null) {
                    // The search id comes from the context ability attached to the RecyclerView in
                    // source. A missing ability, binder, context or id gives an empty string
                    // instead of null.
                    ISearchContextAbility iSearchContextAbility = SearchContextAbilityKt.fromView((RecyclerView)self.source);
                    BaseCardBinder<SearchContext> baseCardBinder = iSearchContextAbility != null ? iSearchContextAbility.searchContextBinder() : null;
                    SearchContext searchContext = baseCardBinder != null ? baseCardBinder.current() : null;
                    String string = searchContext != null ? searchContext.searchId : null;
                    if (string == null) {
                        string = "";
                    }
                    searchIdReporter.put("search_id", string);
                }
                if (LynxCardTypeReportFlag.isEnabled()) {
                    EventLogger5 cardsReporter = EventLoggers.get("search_mix_feed_list");
                    if (cardsReporter != null) {
                        SearchMixFeedAdapter searchMixFeedAdapter = (SearchMixFeedAdapter)baseListAdapter32;
                        cardsReporter.put("lynx_cards_type", searchMixFeedAdapter.lastKeyword);
                        // putInt takes the value first: 1 when bindCount is above zero, otherwise
                        // 0. For example, bindCount 3 reports 1 and bindCount 0 reports 0.
                        cardsReporter.putInt(searchMixFeedAdapter.bindCount > 0 ? 1 : 0, "has_lynx_card");
                    }
                }
            }
            if (SearchFrameBalanceHelper.isEnabled()) {
                SearchFrameBalanceHelper.onScrollStart();
            }
            if (SearchRequestConfig.getConfig().enableScrollJit) {
                SearchRequestConfig.getConfig();
                int jitLevel = JitUtils.jitLevel;
            }
            // The first drag with this flag on sets started and triggers the monitor. Later drags
            // find started already set and skip the trigger.
            if (SearchAdFlag.isEnabled()) {
                AtomicBoolean atomicBoolean = bottomBarKeys.started;
                if (!(atomicBoolean.get())) {
                    atomicBoolean.set(true);
                    ((CpuMonitor2)bottomBarKeys.monitor.getValue()).trigger();
                }
                ScrollSceneState.scene = "search_result_scrolling";
                // cardsType is emptied at the start of each drag. It is only filled again on idle,
                // from the adapter's lastKeyword, when the card-type flag is on.
                ScrollSceneState.cardsType = "";
            }
        } else {
            if (SearchFrameBalanceHelper.isEnabled()) {
                SearchFrameBalanceHelper.onScrollIdle();
            }
            if (SearchAdFlag.isEnabled()) {
                // Idle triggers the monitor again only after some drag has set started.
                if (bottomBarKeys.started.get()) {
                    ((CpuMonitor2)bottomBarKeys.monitor.getValue()).trigger();
                }
                if (LynxCardTypeReportFlag.isEnabled()) {
                    BaseListAdapter3 baseListAdapter33 = baseListAdapter3;
                    if (baseListAdapter33 instanceof SearchMixFeedAdapter) {
                        ScrollSceneState.cardsType = ((SearchMixFeedAdapter)baseListAdapter33).lastKeyword;
                    }
                }
                if (SearchAdFlag.isEnabled()) {
                    ExecutorHolder11.getExecutor().execute(new ARunnableS89S0100000_4((Object)null, 142));
                }
            }
            // Runs on every idle, whatever the flags above, and whether or not a drag started the
            // scene.
            DiagnosisSceneProvider.endScene("search_result_scrolling");
            // Idle work runs only when the threshold setting is positive. A value of zero or below
            // disables it.
            if (((Number)IdleTaskSettings.threshold.getValue()).longValue() > 0L) {
                SearchIdleTaskRunner.lazyInstance.getValue().run();
            }
        }
    }

    /**
     * Uses the same idle gate and holder collection as dispatchVisibleHolders, but picks the
     * holder in three steps. The first choice is findPreferredPlayable; if that finds nothing, the
     * tracker's findFirstPlayable is tried. The holder found is focused through HubViewHolderStore
     * and made active. If both find nothing, every item from findPlayables is played.
     */
    public static final void dispatchHolderScroll(
            HolderScrollListener self, RecyclerView recyclerView,
            int newState) {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onScrollStateChanged ").append(newState));
        if (newState != 0) {
            return;
        }
        VisibleItemTracker2 visibleItemTracker2 = (VisibleItemTracker2)self.target;
        boolean bl = RecyclerViewScrollUtils.isAtStart(visibleItemTracker2.recyclerView, ((BooleanHolder)self.source).element);
        if (bl) {
            List object;
            /* Collect the visible holders that can play video, paired with themselves. */
            RecyclerView recyclerView2 = visibleItemTracker2.recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                int n = linearLayoutManager.findFirstVisibleItemPosition();
                int n2 = linearLayoutManager.findLastVisibleItemPosition();
                // A -1 position or an inverted range gives the empty list without scanning.
                if (n == -1 || n2 == -1 || n2 < n) {
                    object = EmptyItemList.INSTANCE;
                } else {
                    ArrayList<Pair<RecyclerView.ViewHolder, VideoPlayable>> arrayList = new ArrayList<>();
                    int n3 = n;
                    if (n3 <= n2) {
                        do {
                            if (recyclerView2 != null) {
                                RecyclerView.ViewHolder viewHolder = recyclerView2.findViewHolderForAdapterPosition(n3);
                                if (viewHolder != null && viewHolder instanceof VideoPlayable) {
                                    arrayList.add(new Pair<>(viewHolder, (VideoPlayable)viewHolder));
                                }
                            }
                            if (n3 == n2) break;
                            n3++;
                        } while (true);
                    }
                    object = arrayList;
                }
            } else {
                object = EmptyItemList.INSTANCE;
            }
            ((VisibleItemTracker2)self.target).onVisibleHoldersChanged(object);
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onScrollStateChanged finding holders count : ").append(object.size()));
            VideoPlayable videoPlayable = VisibleItemTracker2.findPreferredPlayable(object);
            if (videoPlayable != null) {
                VisibleItemTracker2 visibleItemTracker22 = (VisibleItemTracker2)self.target;
                visibleItemTracker22.state.clear();
                // A VideoPlayable that is not a ViewHolder is focused as null but is still made
                // active.
                HubViewHolderStore.focusHolder(visibleItemTracker22.recyclerView, videoPlayable instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder)videoPlayable : null);
                visibleItemTracker22.state.setActive(videoPlayable);
            } else {
                VideoPlayable videoPlayable2 = ((VisibleItemTracker2)self.target).findFirstPlayable(object);
                if (videoPlayable2 != null) {
                    VisibleItemTracker2 visibleItemTracker23 = (VisibleItemTracker2)self.target;
                    visibleItemTracker23.state.clear();
                    HubViewHolderStore.focusHolder(visibleItemTracker23.recyclerView, videoPlayable2 instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder)videoPlayable2 : null);
                    visibleItemTracker23.state.setActive(videoPlayable2);
                } else {
                    List<VideoPlayable> list2 = ((VisibleItemTracker2)self.target).findPlayables(object);
                    VisibleItemTracker2 visibleItemTracker24 = (VisibleItemTracker2)self.target;
                    // An empty result leaves the tracker state as it was, without clearing it.
                    if (!list2.isEmpty()) {
                        visibleItemTracker24.state.clear();
                        visibleItemTracker24.playItems(list2, null);
                    }
                }
            }
        }
    }
}
