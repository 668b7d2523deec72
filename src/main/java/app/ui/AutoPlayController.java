/*
 * Chooses which grid item should auto-play as the list scrolls, and pauses the rest.
 * bindRecyclerView attaches the list and hooks a scroll-change listener onto the nearest
 * PlayerView at or above it. updateThresholds then measures two screen-Y trigger values around
 * that player's centre, using the first item of view type 110006, 110007 or 110008. Each scroll
 * delta goes to handleScroll, which scans the visible positions in the scroll direction and tests
 * items against the bottom value (left-half spans) or the top value (right-half spans). It hands
 * the chosen position to updatePlayback. currentPosition and positionsByThreshold carry the choice
 * between calls; while the thresholds and itemHeight are still 0, no item can match.
 */
package app.ui;

import Y.PlayerViewObserver;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.detail.DetailViewModel;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

// 自动播放控制器，负责管理 RecyclerView 中条目的自动播放与暂停
public final class AutoPlayController {

    // 缓存各阈值对应的最新 item 位置
    public final ConcurrentHashMap<Integer, Integer> positionsByThreshold = new ConcurrentHashMap<>();

    /**
     * The list being controlled, null until bindRecyclerView; when it is null, each method skips
     * its layout work.
     */
    public RecyclerView recyclerView;

    /**
     * Gets onStateChanged(1) when a new current item has view type 110006–110008. Gets
     * onStateChanged(2) on a full reset, or with z2 set when the new item has another type. May be
     * null.
     */
    public PlaybackCallback7 callback;

    /**
     * Adapter position currently chosen for playback, or -1 for none. handleScroll starts its next
     * scan just past it in the scroll direction when it is visible.
     */
    public int currentPosition = -1;

    /**
     * Set by updateThresholds to the first item of view type 110006–110008, or -1 before that. An
     * upward scan that finds this item back at or below itemScreenY resets playback.
     */
    public int lastAutoPosition;

    /**
     * When true, updatePlayback still pauses holders but never calls onItemVisible.
     */
    public boolean paused;

    /**
     * Scroll pixels summed since the last evaluated call. It is reset to 0 each time handleScroll
     * gets past its 5-pixel filter.
     */
    public int accumulatedScroll;

    public final long delayMillis;

    /**
     * The most recent raw delta passed to handleScroll.
     */
    public int lastScrollDelta;

    /**
     * Player centre minus a quarter of the reference item height. Right-half items must contain it
     * strictly above their top edge to be chosen. A value of 0 counts as unmeasured in
     * AutoPlayScrollListener3.
     */
    public int topThreshold;

    /**
     * Player centre plus a quarter of the reference item height. It is tested against left-half
     * items and counts as inside when it equals the item's top edge.
     */
    public int bottomThreshold;

    /**
     * Screen Y of the reference item's top when the thresholds were measured.
     */
    public int itemScreenY;

    /**
     * Height of the reference item. It is used as the height of every item when checking whether a
     * threshold falls inside it.
     */
    public int itemHeight;

    /**
     * elapsedRealtime of the last updatePlayback call whose position was inside the visible range.
     */
    public long lastRefreshTime;

    public int pendingIndex;

    static {
        new Pair<>(0, 0);
    }

    public AutoPlayController() {
        this.delayMillis = 500L;
        this.lastAutoPosition = -1;
        new Pair<>(0, 0);
    }

    /**
     * Returns the first PlayerView found by starting at the given view and walking up its parents.
     * Returns null once the chain reaches a parent that is not a View.
     */
    public static PlayerView findPlayerView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof PlayerView) {
            return (PlayerView) view;
        }
        ViewParent parent = view.getParent();
        return findPlayerView(parent instanceof View ? (View) parent : null);
    }

    // 绑定 RecyclerView 并挂载滚动监听与 DetailViewModel 的数据观察
    public final void bindRecyclerView(ViewModelStoreOwner owner, LifecycleOwner lifecycleOwner, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new ScrollListener16(this, 14));
        }
        // The view model is obtained from owner, so holders of the same ViewModelStoreOwner
        // observe the same DetailViewModel instance. The observer wraps the PlayerView enclosing
        // the list at bind time.
        new ViewModelProvider(owner).get(DetailViewModel.class).stateLiveData.observe(lifecycleOwner, new PlayerViewObserver(findPlayerView(this.recyclerView), 110));
        // Scroll changes on that PlayerView drive AutoPlayScrollListener3, which measures
        // thresholds on demand and then calls handleScroll.
        ObservableScrollView2 scrollView = findPlayerView(this.recyclerView);
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new AutoPlayScrollListener3(this));
        }
    }

    // 计算 PlayerView 中心线与阈值，用于判断可自动播放的 item
    public final void updateThresholds() {
        // Without an enclosing PlayerView there is no centre to measure against, so the thresholds
        // keep their previous values.
        View view = findPlayerView(this.recyclerView);
        if (view == null) {
            return;
        }
        RecyclerView list = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = list != null ? list.getLayoutManager() : null;
        // GridLayoutManager extends LinearLayoutManager; any other layout manager leaves the
        // thresholds unmeasured.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof GridLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            RecyclerView list2 = this.recyclerView;
            RecyclerView.Adapter<?> adapter = list2 != null ? list2.getAdapter() : null;
            int lastCompletelyVisibleItemPosition;
            // Scans from position 0 up to the last completely visible position and measures
            // against the first item of view type 110006, 110007 or 110008. If none is found, the
            // loop ends with nothing changed.
            if (adapter != null && adapter.getItemCount() > 0 && (lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()) >= 0) {
                int i = 0;
                while (true) {
                    RecyclerView list3 = this.recyclerView;
                    RecyclerView.Adapter<?> itemAdapter = list3 != null ? list3.getAdapter() : null;
                    if (itemAdapter != null) {
                        int itemViewType = itemAdapter.getItemViewType(i);
                        if (itemViewType == 110008 || itemViewType == 110007 || itemViewType == 110006) {
                            // lastAutoPosition is stored before the view lookup, so it is set even
                            // when that item has no laid-out view and measurement stops there.
                            this.lastAutoPosition = i;
                            View findViewByPosition = linearLayoutManager.findViewByPosition(i);
                            if (findViewByPosition == null) {
                                return;
                            }
                            int[] iArr = new int[2];
                            view.getLocationOnScreen(iArr);
                            int i2 = iArr[1];
                            // Example: player top 200 and height 1000 give 200 + 1000 / 2 = 700.
                            // An item height of 400 adds and subtracts 100, giving bottomThreshold
                            // 800 and topThreshold 600.
                            int height = i2 + view.getHeight() / 2;
                            new Pair<>(i2, i2 + view.getHeight());
                            this.itemHeight = findViewByPosition.getHeight();
                            int height2 = findViewByPosition.getHeight() / 4;
                            this.bottomThreshold = height2 + height;
                            // Integer division rounds down: an item height of 402 gives 402 / 4 =
                            // 100 on each side.
                            this.topThreshold = height - (findViewByPosition.getHeight() / 4);
                            int[] iArr2 = new int[2];
                            findViewByPosition.getLocationOnScreen(iArr2);
                            int i3 = iArr2[1];
                            this.itemScreenY = i3;
                            new Pair<>(i3 - this.bottomThreshold, i);
                            return;
                        }
                    }
                    if (i == lastCompletelyVisibleItemPosition) {
                        return;
                    } else {
                        i++;
                    }
                }
            }
        }
    }

    // 暂停可见的及当前的 PlayableHolder，位置有效且可见时播放该位置
    public final void updatePlayback(int i) {
        // A negative position means stop. Every visible PlayableHolder and the current one are
        // paused, and nothing is started.
        if (i < 0) {
            // The requested index is written to IntCache.currentIndex before any layout check, so
            // it changes even when the list has no grid layout manager.
            IntCache.currentIndex = i;
            RecyclerView list = this.recyclerView;
            RecyclerView.LayoutManager layoutManager = list != null ? list.getLayoutManager() : null;
            LinearLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (LinearLayoutManager) layoutManager : null;
            if (gridLayoutManager != null) {
                // Walks from the first to the last visible position, inclusive, pausing each
                // holder that implements PlayableHolder.
                int findFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                    while (true) {
                        RecyclerView list2 = this.recyclerView;
                        RecyclerView.ViewHolder viewHolder = list2 != null ? list2.findViewHolderForAdapterPosition(findFirstVisibleItemPosition) : null;
                        if (viewHolder instanceof PlayableHolder) {
                            PlayableHolder playableHolder = (PlayableHolder) viewHolder;
                            playableHolder.onPause();
                        }
                        if (findFirstVisibleItemPosition == findLastVisibleItemPosition) {
                            break;
                        } else {
                            findFirstVisibleItemPosition++;
                        }
                    }
                }
                // The current position is paused separately because it may lie outside the visible
                // range the loop covered.
                int i2 = this.currentPosition;
                if (i2 >= 0) {
                    RecyclerView list3 = this.recyclerView;
                    RecyclerView.ViewHolder viewHolder3 = list3 != null ? list3.findViewHolderForAdapterPosition(i2) : null;
                    if (viewHolder3 instanceof PlayableHolder) {
                        PlayableHolder playableHolder = (PlayableHolder) viewHolder3;
                        playableHolder.onPause();
                    }
                }
                return;
            }
            return;
        }
        IntCache.currentIndex = i;
        RecyclerView list4 = this.recyclerView;
        RecyclerView.LayoutManager layoutManager2 = list4 != null ? list4.getLayoutManager() : null;
        LinearLayoutManager gridLayoutManager2 = layoutManager2 instanceof GridLayoutManager ? (LinearLayoutManager) layoutManager2 : null;
        if (gridLayoutManager2 != null) {
            // Everything visible is paused first, including the target itself. The target
            // therefore receives onPause before onItemVisible.
            int findFirstVisibleItemPosition2 = gridLayoutManager2.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition2 = gridLayoutManager2.findLastVisibleItemPosition();
            if (findFirstVisibleItemPosition2 <= findLastVisibleItemPosition2) {
                int i3 = findFirstVisibleItemPosition2;
                while (true) {
                    RecyclerView list5 = this.recyclerView;
                    RecyclerView.ViewHolder viewHolder4 = list5 != null ? list5.findViewHolderForAdapterPosition(i3) : null;
                    if (viewHolder4 instanceof PlayableHolder) {
                        PlayableHolder playableHolder = (PlayableHolder) viewHolder4;
                        playableHolder.onPause();
                    }
                    if (i3 == findLastVisibleItemPosition2) {
                        break;
                    } else {
                        i3++;
                    }
                }
            }
            int i4 = this.currentPosition;
            if (i4 >= 0) {
                RecyclerView list6 = this.recyclerView;
                RecyclerView.ViewHolder viewHolder5 = list6 != null ? list6.findViewHolderForAdapterPosition(i4) : null;
                if (viewHolder5 instanceof PlayableHolder) {
                    PlayableHolder playableHolder = (PlayableHolder) viewHolder5;
                    playableHolder.onPause();
                }
            }
            PlayableHolder playableHolder6 = null;
            // The target only plays when it lies within the visible range. Otherwise this call
            // only pauses, and lastRefreshTime is left unchanged.
            if (findFirstVisibleItemPosition2 <= i && i <= findLastVisibleItemPosition2) {
                RecyclerView list7 = this.recyclerView;
                RecyclerView.ViewHolder viewHolder7 = list7 != null ? list7.findViewHolderForAdapterPosition(i) : null;
                if (viewHolder7 instanceof PlayableHolder) {
                    playableHolder6 = (PlayableHolder) viewHolder7;
                }
                // paused blocks the start but not the timestamp below.
                if (!this.paused && playableHolder6 != null) {
                    playableHolder6.onItemVisible(i);
                }
                this.lastRefreshTime = SystemClock.elapsedRealtime();
            }
        }
    }

    // 累积滚动距离，并按阈值选出需要自动播放的位置
    public final void handleScroll(int i, boolean z, boolean z2) {
        // Example: deltas of 3 and then 4 sum to 7, which is over 5, so the second call is
        // evaluated and resets the sum. With z true, every call is evaluated whatever its size.
        int i2 = this.accumulatedScroll + i;
        this.accumulatedScroll = i2;
        this.lastScrollDelta = i;
        if (Math.abs(i2) <= 5 && !z) {
            return;
        }
        this.accumulatedScroll = 0;
        int target;
        found:
        {
            int i3;
            // A positive delta scans forward through the visible range. A zero or negative delta
            // takes the backward scan below.
            if (i > 0) {
                RecyclerView list = this.recyclerView;
                RecyclerView.LayoutManager layoutManager = list != null ? list.getLayoutManager() : null;
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                if (gridLayoutManager == null) {
                    return;
                }
                int findLastVisibleItemPosition2 = gridLayoutManager.findLastVisibleItemPosition();
                int position = gridLayoutManager.findFirstVisibleItemPosition();
                GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                if (spanSizeLookup == null) {
                    return;
                }
                // If the current item is visible and is not the last visible one, the scan resumes
                // after it with default -1. Otherwise it starts at the first visible position with
                // default -2. Example: with first 4 and last 9, current 6 starts at 7 with -1, and
                // current 9 starts at 4 with -2.
                int i4 = this.currentPosition;
                if (i4 >= position && i4 < findLastVisibleItemPosition2) {
                    position = i4 + 1;
                    i3 = -1;
                } else {
                    i3 = -2;
                }
                if (position <= findLastVisibleItemPosition2) {
                    while (true) {
                        if (position >= 0 && position < gridLayoutManager.getItemCount()) {
                            // Span index below spanCount / 2 selects bottomThreshold, otherwise
                            // topThreshold. With spanCount 2, span 0 uses bottom and span 1 uses
                            // top. With spanCount 1, 1 / 2 is 0, so every item uses top.
                            if (spanSizeLookup.getSpanIndex(position, gridLayoutManager.getSpanCount()) < gridLayoutManager.getSpanCount() / 2) {
                                View itemView = gridLayoutManager.findViewByPosition(position);
                                if (itemView != null) {
                                    int itemViewType = gridLayoutManager.getItemViewType(itemView);
                                    if (itemViewType == 110006 || itemViewType == 110007 || itemViewType == 110008) {
                                        int[] iArr = new int[2];
                                        itemView.getLocationOnScreen(iArr);
                                        // An item already recorded at this threshold is skipped,
                                        // so an item resting across the line is not chosen again
                                        // on every scroll event.
                                        Integer num = this.positionsByThreshold.get(this.bottomThreshold);
                                        if (num == null || num.intValue() != position) {
                                            int i5 = this.bottomThreshold;
                                            int i6 = iArr[1];
                                            // Example: bottomThreshold 800, item top 500 and
                                            // itemHeight 400 give 800 >= 500 and 800 < 900, so it
                                            // matches. A left-half match only sets i3 and the scan
                                            // goes on, so a later match replaces it.
                                            if (i5 >= i6 && i5 < i6 + this.itemHeight) {
                                                this.positionsByThreshold.put(this.bottomThreshold, position);
                                                i3 = position;
                                            }
                                        }
                                    }
                                }
                            } else {
                                View itemView = gridLayoutManager.findViewByPosition(position);
                                if (itemView != null) {
                                    int itemViewType = gridLayoutManager.getItemViewType(itemView);
                                    if (itemViewType == 110006 || itemViewType == 110007 || itemViewType == 110008) {
                                        int[] iArr = new int[2];
                                        itemView.getLocationOnScreen(iArr);
                                        Integer num = this.positionsByThreshold.get(this.topThreshold);
                                        if (num == null || num.intValue() != position) {
                                            int i5 = this.topThreshold;
                                            int i6 = iArr[1];
                                            // A right-half match ends the forward scan at once
                                            // through break found.
                                            if (i5 > i6 && i5 < i6 + this.itemHeight) {
                                                this.positionsByThreshold.put(this.topThreshold, position);
                                                target = position;
                                                break found;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (position == findLastVisibleItemPosition2) {
                            break;
                        } else {
                            position++;
                        }
                    }
                }
            } else {
                RecyclerView list = this.recyclerView;
                RecyclerView.LayoutManager layoutManager2 = list != null ? list.getLayoutManager() : null;
                GridLayoutManager gridLayoutManager2 = layoutManager2 instanceof GridLayoutManager ? (GridLayoutManager) layoutManager2 : null;
                if (gridLayoutManager2 == null) {
                    return;
                }
                int position = gridLayoutManager2.findLastVisibleItemPosition();
                int findFirstVisibleItemPosition3 = gridLayoutManager2.findFirstVisibleItemPosition();
                // 从第一个可自动播放的条目开始向上查找
                if (findFirstVisibleItemPosition3 <= position) {
                    int i7 = findFirstVisibleItemPosition3;
                    while (true) {
                        View itemView = gridLayoutManager2.findViewByPosition(i7);
                        if (itemView != null) {
                            int itemViewType = gridLayoutManager2.getItemViewType(itemView);
                            if (itemViewType == 110006 || itemViewType == 110007 || itemViewType == 110008) {
                                // If no visible item has one of these view types, the lower bound
                                // stays at the first visible position.
                                findFirstVisibleItemPosition3 = i7;
                                break;
                            }
                        }
                        if (i7 == position) {
                            break;
                        } else {
                            i7++;
                        }
                    }
                }
                GridLayoutManager.SpanSizeLookup spanSizeLookup2 = gridLayoutManager2.getSpanSizeLookup();
                if (spanSizeLookup2 == null) {
                    return;
                }
                int i8 = this.currentPosition;
                // Mirrors the forward case. A visible current item after the lower bound starts
                // the scan just before it with -1; otherwise the scan starts at the last visible
                // position with -2.
                if (i8 > findFirstVisibleItemPosition3 && i8 <= position) {
                    position = i8 - 1;
                    i3 = -1;
                } else {
                    i3 = -2;
                }
                if (findFirstVisibleItemPosition3 <= position) {
                    while (true) {
                        check:
                        {
                            if (position >= 0 && position < gridLayoutManager2.getItemCount()) {
                                if (spanSizeLookup2.getSpanIndex(position, gridLayoutManager2.getSpanCount()) < gridLayoutManager2.getSpanCount() / 2) {
                                    View itemView = gridLayoutManager2.findViewByPosition(position);
                                    if (itemView == null) {
                                        break check;
                                    }
                                    int[] iArr2 = new int[2];
                                    itemView.getLocationOnScreen(iArr2);
                                    Integer num2 = this.positionsByThreshold.get(this.bottomThreshold);
                                    // For the reference item, the threshold test runs only while
                                    // its top is above itemScreenY; once it is at or below,
                                    // control falls through to the reset. Example: itemScreenY 750
                                    // with a top of 760 resets, while a top of 740 is tested
                                    // normally.
                                    if (position != this.lastAutoPosition || iArr2[1] < this.itemScreenY) {
                                        if (num2 != null && num2.intValue() == position) {
                                            break check;
                                        }
                                        int i10 = this.bottomThreshold;
                                        int i11 = iArr2[1];
                                        // Going upward, a left-half match ends the scan at once,
                                        // unlike the forward scan.
                                        if (i10 >= i11 && i10 < i11 + this.itemHeight) {
                                            this.positionsByThreshold.put(this.bottomThreshold, position);
                                            target = position;
                                            break found;
                                        }
                                        break check;
                                    }
                                } else {
                                    View itemView = gridLayoutManager2.findViewByPosition(position);
                                    if (itemView == null) {
                                        break check;
                                    }
                                    int[] iArr3 = new int[2];
                                    itemView.getLocationOnScreen(iArr3);
                                    Integer num3 = this.positionsByThreshold.get(this.topThreshold);
                                    if (position != this.lastAutoPosition || iArr3[1] < this.itemScreenY) {
                                        if (num3 != null && num3.intValue() == position) {
                                            break check;
                                        }
                                        int i12 = this.topThreshold;
                                        int i13 = iArr3[1];
                                        // A right-half match only updates i3 and the backward scan
                                        // continues, so a lower position matched later replaces
                                        // it.
                                        if (i12 > i13 && i12 < i13 + this.itemHeight) {
                                            this.positionsByThreshold.put(this.topThreshold, position);
                                            i3 = position;
                                        }
                                        break check;
                                    }
                                }
                                // 首个自动播放条目回到初始位置时，停止播放并重置状态
                                updatePlayback(-1);
                                // Clearing the map lets any item match either threshold again.
                                // With -1 as the current position, the next scan covers the full
                                // visible range.
                                this.positionsByThreshold.clear();
                                this.currentPosition = -1;
                                PlaybackCallback7 playbackCallback7 = this.callback;
                                if (playbackCallback7 != null) {
                                    playbackCallback7.onStateChanged(2);
                                    return;
                                }
                                return;
                            }
                        }
                        // The backward loop stops at the lower bound, which may have been raised
                        // to the first item of view type 110006–110008.
                        if (position == findFirstVisibleItemPosition3) {
                            break;
                        } else {
                            position--;
                        }
                    }
                }
            }
            target = i3;
            // -2 means nothing matched and no visible current item bounded the scan. Playback is
            // paused unless the current item is the reference item, and currentPosition keeps its
            // value either way.
            if (i3 == -2) {
                if (this.currentPosition != this.lastAutoPosition) {
                    updatePlayback(-1);
                    return;
                }
                return;
            }
            // -1 means the scan began next to a visible current item and found nothing new, so
            // nothing changes.
            if (i3 < 0) {
                return;
            }
        }
        // A target equal to currentPosition changes nothing, so repeated matches of the same item
        // do not restart it.
        if (target != this.currentPosition) {
            this.currentPosition = target;
            // updatePlayback runs before any callback, so listeners are notified after the holders
            // have been updated.
            updatePlayback(target);
            RecyclerView list = this.recyclerView;
            if (list != null) {
                RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                if (layoutManager != null) {
                    View itemView = layoutManager.findViewByPosition(target);
                    if (itemView != null) {
                        RecyclerView list2 = this.recyclerView;
                        if (list2 != null) {
                            RecyclerView.LayoutManager layoutManager2 = list2.getLayoutManager();
                            if (layoutManager2 != null) {
                                int itemViewType = layoutManager2.getItemViewType(itemView);
                                // State 1 is sent only when the new item's view has type
                                // 110006–110008. Otherwise state 2 is sent only when z2 is set,
                                // and nothing is sent when the view is not laid out.
                                if (itemViewType == 110006 || itemViewType == 110007 || itemViewType == 110008) {
                                    PlaybackCallback7 playbackCallback73 = this.callback;
                                    if (playbackCallback73 != null) {
                                        playbackCallback73.onStateChanged(1);
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                        if (z2) {
                            PlaybackCallback7 playbackCallback74 = this.callback;
                            if (playbackCallback74 != null) {
                                playbackCallback74.onStateChanged(2);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
    }
}
