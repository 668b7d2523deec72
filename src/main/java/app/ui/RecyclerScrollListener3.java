/*
 * Relays RecyclerView scroll callbacks to one of several screens. The kind given at construction
 * selects a handler, and target holds the object that handler casts and acts on, so the type of
 * target must suit kind or the cast throws. onScrollStateChanged reacts to state changes: it
 * refreshes pickers, records scroll states, stops performance monitors and pages history records.
 * onScrolled reacts to movement: it loads more live recordings, syncs the selected category, moves
 * fast-scroll views, accumulates distance and stores the first visible position. For kind 2 the
 * state handler records the previous and current scroll state on the AutoCutTabView, and the
 * movement handler then reads those values.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creative.model.AutoCutCategory;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDataManager;
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor;

public class RecyclerScrollListener3 extends ScrollListenerBase {
    /**
     * Chooses the handler in both callbacks; the two switch statements hold the mapping from kind
     * to handler.
     */
    public final int kind;
    /**
     * The screen object for this kind; it is cast, without any check, on every callback.
     */
    public Object target;

    /**
     * Kind 0: once scrolling becomes idle, asks the live recordings picker to refresh, and ignores
     * every other state.
     */
    public static final void scrollStateLiveRecordings(RecyclerScrollListener3 listener,
                                                       RecyclerView recyclerView,
                                                       int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ((LiveRecordingsPickerFragment) listener.target).refreshIfChanged();
        }
    }

    /**
     * Kind 1: follows the same idle-only pattern, but refreshes the pending list of the AI content
     * fragment.
     */
    public static final void scrollStateMediaChoose(RecyclerScrollListener3 listener,
                                                    RecyclerView recyclerView,
                                                    int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ((ChooseAiContentFragment) listener.target).refreshPendingList();
        }
    }

    /**
     * Kind 2: moves the current state into previousScrollState before storing newState, so the
     * last two states are available to scrolledAutoCutTheme.
     */
    public static final void scrollStateAutoCutTab(RecyclerScrollListener3 listener,
                                                   RecyclerView recyclerView,
                                                   int newState) {
        AutoCutTabView tabView = (AutoCutTabView) listener.target;
        tabView.previousScrollState = tabView.scrollState;
        tabView.scrollState = newState;
    }

    /**
     * Kind 3: when the album degradation option is on, a settling state is ignored completely,
     * with no adapter update and no monitor stop. Any other state tells the adapter to update, but
     * only when the adapter in use is an AlbumAdapter2.
     */
    public static final void scrollStateAlbumAdapter(RecyclerScrollListener3 listener,
                                                     RecyclerView recyclerView,
                                                     int newState) {
        if (ServiceLocator30.getInstance().getAlbumConfig().isAlbumOptDegradation()) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                return;
            }
            RecyclerAdapter adapter = ((FastScrollRecyclerView) listener.target).getAdapter();
            if (adapter instanceof AlbumAdapter2) {
                AlbumAdapter2 albumAdapter = (AlbumAdapter2) adapter;
                if (albumAdapter != null) {
                    albumAdapter.onScrollStateUpdated();
                }
            }
        }
        // Both album scroll monitors stop on every state except settling, whether or not the
        // degradation option is on.
        if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
            CreativePerformanceMonitor.stopMonitor("tool_album_scroll");
            CreativePerformanceMonitor.stopMonitor("tool_album_scroll_high_speed");
        }
    }

    /**
     * Kind 4: does nothing while the fast scroller is disabled, and never handles the settling
     * state.
     */
    public static final void scrollStateFastScroller(RecyclerScrollListener3 listener,
                                                     RecyclerView recyclerView,
                                                     int newState) {
        if (((FastScroller) listener.target).isEnabled()) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // When scrolling becomes idle and the handle view is not selected,
                    // adWebBottomBarGoForward is posted to run after 500 ms. The handle position
                    // is then synced, and any fastScrollListener is told the fast scroll stopped,
                    // with false as the argument.
                    if (!((FastScroller) listener.target).handleView.isSelected()) {
                        ViewUtils5.postDelayed(500L,
                                ((FastScroller) listener.target).getHandler(),
                                ((FastScroller) listener.target).adWebBottomBarGoForward);
                    }
                    ((FastScroller) listener.target).syncHandlePosition();
                    if (((FastScroller) listener.target).fastScrollListener != null) {
                        ChooseSceneHost host = ((FastScroller) listener.target).fastScrollListener;
                        host.onFastScrollStop(false);
                    }
                    break;
                // A new drag removes that delayed runnable if it has not run yet, so the runnable
                // fires only when no drag starts within 500 ms of becoming idle.
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    ((FastScroller) listener.target).getHandler()
                            .removeCallbacks(((FastScroller) listener.target).adWebBottomBarGoForward);
                    break;
            }
        }
    }

    /**
     * Kind 6: forwards the new state to the scrollListener of the carousel when one is set.
     */
    public static final void scrollStateCarousel(RecyclerScrollListener3 listener,
                                                 RecyclerView recyclerView,
                                                 int newState) {
        CarouselScrollListener listener2 = ((Carousel) listener.target).scrollListener;
        if (listener2 != null) {
            listener2.onScrollStateChanged(newState);
        }
    }

    /**
     * Kind 9: loads the next page of history records only when scrolling becomes idle and the list
     * uses a LinearLayoutManager.
     */
    public static final void scrollStateHistoryRecord(RecyclerScrollListener3 listener,
                                                      RecyclerView recyclerView,
                                                      int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager rawLayout = ((HistoryRecordTabViewHolder) listener.target)
                    .recordList.getLayoutManager();
            if (rawLayout instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rawLayout;
                if (linearLayoutManager != null) {
                    int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                    RecyclerAdapter adapter = ((HistoryRecordTabViewHolder) listener.target)
                            .recordList.getAdapter();
                    // reached the last item: request the next page
                    if (adapter != null
                            && adapter.getItemCount() == lastVisible + 1
                            && ((HistoryRecordTabViewHolder) listener.target)
                                    .tabState.pageInfo.getHasMore()) {
                        // The check requires a non-null adapter, lastVisible + 1 equal to the item
                        // count (30 items means position 29 must be visible), and pageInfo
                        // reporting more. The next request starts where the last one ended: offset
                        // 20 with count 10 asks from offset 30.
                        HistoryRecordTabViewHolder holder = (HistoryRecordTabViewHolder) listener.target;
                        HistoryRecordRequest request = holder.tabState.lastRequest;
                        HistoryRecordRequest refreshRequest = new HistoryRecordRequest(
                                request.offset + request.count, 0, 6, 0);
                        holder.recordLoader.loadRecords(holder.itemView.getContext(),
                                holder.tabState, refreshRequest, true, null);
                    }
                }
            }
        }
    }

    /**
     * Kind 0: works only with a GridLayoutManager; any other layout returns without loading.
     */
    public static final void scrolledLiveRecordings(RecyclerScrollListener3 listener,
                                                    RecyclerView recyclerView,
                                                    int dx,
                                                    int dy) {
        RecyclerView.LayoutManager rawLayout = recyclerView.getLayoutManager();
        if (rawLayout instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) rawLayout;
            if (gridLayoutManager != null) {
                int visibleCount = gridLayoutManager.getChildCount();
                int totalCount = gridLayoutManager.getItemCount();
                int firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
                // Holds the item count of two rows: 3 spans give 6.
                int spanCount = gridLayoutManager.getSpanCount() * 2;
                LiveRecordingsPickerFragment picker = (LiveRecordingsPickerFragment) listener.target;
                // load more once the last two rows come into view
                if (!picker.isLoadingMore
                        && picker.hasMore
                        && visibleCount + firstVisible >= totalCount - spanCount
                        && firstVisible >= 0) {
                    // Example: with 60 items, a margin of 6, first visible position 42 and 12
                    // visible children, 42 + 12 = 54 >= 54, so loading starts. firstVisible >= 0
                    // excludes the -1 result from a layout with nothing visible. isLoadingMore is
                    // set before the request, so later scroll events skip this block while the
                    // flag stays true.
                    picker.isLoadingMore = true;
                    // The load needs the ChooseMediaViewModel and a data manager. The four texts
                    // of the picker are packed into LiveRecordingTexts and passed with pagingKey
                    // and false, and LoadMoreCallback receives the picker and the model.
                    ChooseMediaViewModel model = ViewModelProviderHelper.of(picker)
                            .get(ChooseMediaViewModel.class);
                    if (model != null) {
                        LiveRecordingsDataManager liveManager = picker.liveRecordingsDataManager;
                        if (liveManager != null) {
                            String title = picker.title;
                            String desc = picker.desc;
                            String cancel = picker.cancel;
                            String confirm = picker.confirm;
                            LiveRecordingTexts texts = new LiveRecordingTexts(title, desc, cancel, confirm);
                            liveManager.loadMore(texts, picker.pagingKey, false,
                                    new LoadMoreCallback(picker, model));
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 2: keeps the selected category in step with the first visible theme in the list.
     */
    public static final void scrolledAutoCutTheme(RecyclerScrollListener3 listener,
                                                  RecyclerView recyclerView,
                                                  int dx,
                                                  int dy) {
        AutoCutTabView tabView = (AutoCutTabView) listener.target;
        // A queued scroll takes priority: it is launched, and this event is not used for
        // selection.
        if (tabView.pendingScroll) {
            tabView.launchPendingScroll();
            return;
        }
        // A previous state of 0 (idle) with a current state of 2 (settling) means the list began
        // settling with no drag in between. Selection is skipped in that case, so this movement
        // does not change the category.
        if (tabView.previousScrollState == 0 && tabView.scrollState == 2) {
            return;
        }
        RecyclerView.LayoutManager rawLayout = recyclerView.getLayoutManager();
        if (rawLayout instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rawLayout;
            if (linearLayoutManager != null) {
                // The first visible position is used as an index into themeDataList. A theme is
                // selected only when getOrNull returns one that has a category, and selectCategory
                // receives false.
                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                AutoCutThemeData themeData = (AutoCutThemeData) ListUtils17.getOrNull(
                        firstVisible,
                        ((AutoCutTabView) listener.target).themeDataList);
                if (themeData != null) {
                    AutoCutCategory category = themeData.category;
                    if (category != null) {
                        ((AutoCutTabView) listener.target).selectCategory(category, false);
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 4: a movement with no vertical change (dy == 0) is ignored.
     */
    public static final void scrolledFastScroller(RecyclerScrollListener3 listener,
                                                  RecyclerView recyclerView,
                                                  int dx,
                                                  int dy) {
        if (dy == 0) {
            return;
        }
        // The timeline views follow the computed position only while the scroller is enabled and
        // the handle view is not selected.
        if (!((FastScroller) listener.target).handleView.isSelected()
                && ((FastScroller) listener.target).isEnabled()) {
            ((FastScroller) listener.target).setTimeLineViewsPosition(
                    ((FastScroller) listener.target).computeTimeLinePosition(recyclerView));
        }
        // While MAX_SLOTS is set, this event passes 8 for indicatorView and clears the flag, so
        // only one scroll event takes that branch; later events pass 0.
        if (((FastScroller) listener.target).MAX_SLOTS) {
            ViewUtils5.setVisibility(8, ((FastScroller) listener.target).indicatorView);
            ((FastScroller) listener.target).MAX_SLOTS = false;
        } else {
            ViewUtils5.setVisibility(0, ((FastScroller) listener.target).indicatorView);
        }
        // The handle is synced only when attached is set and the list has a layout manager.
        if (((FastScroller) listener.target).attached != null
                && recyclerView.getLayoutManager() != null) {
            ((FastScroller) listener.target).syncHandlePosition();
        }
        ((FastScroller) listener.target).getClass();
    }

    public static final void scrolledMediaTab(RecyclerScrollListener3 listener,
                                              RecyclerView recyclerView,
                                              int dx,
                                              int dy) {
        // accumulate vertical scroll and react once it passes 100 in either direction
        MediaTabController controller = (MediaTabController) listener.target;
        // tabIndex serves as a running total of dy. For example, 40, 40 and then 30 give 110,
        // which calls onScrolledDown and resets the total to 0. A total of exactly 100 triggers
        // nothing, and scrolling the other way subtracts from the distance already built up.
        controller.tabIndex += dy;
        if (((MediaTabController) listener.target).tabIndex > 100) {
            ((MediaTabController) listener.target).onScrolledDown();
            ((MediaTabController) listener.target).tabIndex = 0;
        } else if (((MediaTabController) listener.target).tabIndex < -100) {
            ((MediaTabController) listener.target).onScrolledUp();
            ((MediaTabController) listener.target).tabIndex = 0;
        }
    }

    /**
     * Kind 6: forwards dx and dy to the scrollListener of the carousel when one is set.
     */
    public static final void scrolledCarousel(RecyclerScrollListener3 listener,
                                              RecyclerView recyclerView,
                                              int dx,
                                              int dy) {
        CarouselScrollListener listener2 = ((Carousel) listener.target).scrollListener;
        if (listener2 != null) {
            listener2.onScrolled(dx, dy);
        }
    }

    /**
     * Kind 7: the target is a ValueBox whose element must be a LinearLayoutManager. The first
     * visible position is stored in the static SelectionIndexHolder.currentIndex unless it is -1,
     * so the last real position is kept when no item is visible.
     */
    public static final void scrolledSelectionIndex(RecyclerScrollListener3 listener,
                                                    RecyclerView recyclerView,
                                                    int dx,
                                                    int dy) {
        if (((LinearLayoutManager) ((ValueBox) listener.target).element)
                .findFirstVisibleItemPosition() != -1) {
            int firstVisible = ((LinearLayoutManager) ((ValueBox) listener.target).element)
                    .findFirstVisibleItemPosition();
            SelectionIndexHolder.currentIndex = firstVisible;
        }
    }

    /**
     * Kind 8: does the same as kind 7 and writes the same static
     * SelectionIndexHolder.currentIndex, so the two kinds share one stored value.
     */
    public static final void scrolledSelectionIndexAlt(RecyclerScrollListener3 listener,
                                                       RecyclerView recyclerView,
                                                       int dx,
                                                       int dy) {
        if (((LinearLayoutManager) ((ValueBox) listener.target).element)
                .findFirstVisibleItemPosition() != -1) {
            int firstVisible = ((LinearLayoutManager) ((ValueBox) listener.target).element)
                    .findFirstVisibleItemPosition();
            SelectionIndexHolder.currentIndex = firstVisible;
        }
    }

    /**
     * Kinds 5, 7 and 8, and any unknown kind, have no state handler here and use the base class
     * instead.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0:
                scrollStateLiveRecordings(this, recyclerView, newState);
                return;
            case 1:
                scrollStateMediaChoose(this, recyclerView, newState);
                return;
            case 2:
                scrollStateAutoCutTab(this, recyclerView, newState);
                return;
            case 3:
                scrollStateAlbumAdapter(this, recyclerView, newState);
                return;
            case 4:
                scrollStateFastScroller(this, recyclerView, newState);
                return;
            case 5:
            case 7:
            case 8:
            default:
                super.onScrollStateChanged(recyclerView, newState);
                return;
            case 6:
                scrollStateCarousel(this, recyclerView, newState);
                return;
            case 9:
                scrollStateHistoryRecord(this, recyclerView, newState);
                return;
        }
    }

    /**
     * Kinds 1 and 3 react only to state changes, so their scroll events go to the base class, as
     * do those of kind 9 through the default branch.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0:
                scrolledLiveRecordings(this, recyclerView, dx, dy);
                return;
            case 1:
                super.onScrolled(recyclerView, dx, dy);
                return;
            case 2:
                scrolledAutoCutTheme(this, recyclerView, dx, dy);
                return;
            case 3:
                super.onScrolled(recyclerView, dx, dy);
                return;
            case 4:
                scrolledFastScroller(this, recyclerView, dx, dy);
                return;
            case 5:
                scrolledMediaTab(this, recyclerView, dx, dy);
                return;
            case 6:
                scrolledCarousel(this, recyclerView, dx, dy);
                return;
            case 7:
                scrolledSelectionIndex(this, recyclerView, dx, dy);
                return;
            case 8:
                scrolledSelectionIndexAlt(this, recyclerView, dx, dy);
                return;
            default:
                super.onScrolled(recyclerView, dx, dy);
                return;
        }
    }

    /**
     * Stores kind and target. Nothing checks that the type of target suits kind, so a mismatch
     * fails with ClassCastException on the first callback that casts it.
     */
    public RecyclerScrollListener3(Object listenerTarget, int kind) {
        super();
        this.kind = kind;
        this.target = listenerTarget;
    }
}
