/*
 * Marks list cards exposed or hidden as a RecyclerView scrolls. When scrolling stops, and on small
 * idle-state onScrolled calls while dynamic covers are enabled, checkItemsVisibility measures each
 * attached card holder along the scroll axis. It calls setUserVisibleHint and onExposed when more
 * than three quarters of the card is visible, and onHidden otherwise. Screen size is cached in
 * fields on first use, and scrollStateHolder filters out repeated onScrolled calls.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ExposureScrollListener3 extends ScrollListenerBase {
    /**
     * Reused buffer for getLocationOnScreen; index 0 is x and index 1 is y.
     */
    public final int[] locationOnScreen = new int[2];
    /**
     * onScrolled skips the visibility check when the axis delta exceeds this value.
     */
    public final int touchSlop;
    /**
     * Created lazily on the first onScrolled call.
     */
    public ScrollStateHolder scrollStateHolder;
    /**
     * Screen sizes are cached on first check; 0 means not yet read.
     */
    public int screenWidth;
    public int screenHeight;

    // 静态方法：判断视图是否为垂直布局
    public static boolean isVerticalLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager, or with a manager of another type, the list is treated as
        // horizontal.
        if (layoutManager == null) return false;

        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).mOrientation == RecyclerView.VERTICAL;
        }
        return false;
    }

    // 构造函数：初始化触摸滑动阈值
    public ExposureScrollListener3() {
        Context context = AppContextHolder20.getContext();
        // The slop is scaled for the app context's display density.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 虚拟方法：判断是否为卡片ViewHolder
    public boolean isCardViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Subclasses can override this; by default only view type 0 counts as a card.
        return viewHolder.getItemViewType() == 0;
    }

    // onScrollStateChanged：滚动状态变化回调
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the change to idle triggers a check, and because forceCheck is false, holders that
        // are not ready are skipped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkItemsVisibility(recyclerView, false);
        }
    }

    // 公共方法：检查项目可见性
    public final void checkItemsVisibility(RecyclerView recyclerView, boolean forceCheck) {
        if (isVerticalLayout(recyclerView)) {
            Context context = recyclerView.getContext();
            if (this.screenHeight == 0) {
                this.screenHeight = ViewVisibility4.getScreenHeight(context);
            }
            recyclerView.getLocationOnScreen(this.locationOnScreen);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int childCount = recyclerView.getChildCount();
            int recyclerTop = this.locationOnScreen[1];
            // Visible bottom edge in screen coordinates, clipped to the screen: a list at y 200
            // with height 2000 on a 1920 screen gives 1920.
            int recyclerBottom = Math.min(this.screenHeight, recyclerView.getHeight() + recyclerTop);

            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                if (isCardViewHolder(viewHolder) && (viewHolder instanceof ExposableViewHolder)) {
                    ExposableViewHolder cardVH = (ExposableViewHolder) viewHolder;
                    if (!cardVH.isReady()) {
                        if (!forceCheck) {
                            continue;
                        }
                        cardVH.prepare();
                    }
                    // Decorated edges are relative to the RecyclerView and include item
                    // decorations.
                    int childTop = layoutManager.getDecoratedTop(childView);
                    int childBottom = layoutManager.getDecoratedBottom(childView);
                    int childHeight = childView.getHeight();
                    int visibleHeight = 0;
                    if (childTop < 0) {
                        // A card clipped at the top and also past the bottom is skipped with no
                        // callback, so it keeps its previous state.
                        if (childBottom > recyclerBottom) {
                            continue;
                        }
                        // Top clipped: childTop -50 with height 200 leaves 150 visible.
                        visibleHeight = childTop + childHeight;
                    } else {
                        // Converts the bottom edge to screen coordinates: bottom 1900 at list top
                        // 200 gives 2100, so with recyclerBottom 1920 and height 400 the visible
                        // part is 220.
                        int offsetBottom = childBottom + recyclerTop;
                        visibleHeight = (offsetBottom > recyclerBottom) ? childHeight - (offsetBottom - recyclerBottom) : childHeight;
                    }

                    // 可见部分超过四分之三时视为曝光
                    if (visibleHeight * 4 > childHeight * 3) {
                        cardVH.setUserVisibleHint(true);
                        cardVH.onExposed();
                    } else {
                        cardVH.setUserVisibleHint(false);
                        cardVH.onHidden();
                    }
                }
            }
        } else {
            // Horizontal or unknown layouts measure along x; screen height is also cached for the
            // vertical check below.
            Context context = recyclerView.getContext();
            if (this.screenWidth == 0) {
                this.screenWidth = ViewVisibility4.getScreenWidth(context);
            }
            Context heightContext = recyclerView.getContext();
            if (this.screenHeight == 0) {
                this.screenHeight = ViewVisibility4.getScreenHeight(heightContext);
            }
            recyclerView.getLocationOnScreen(this.locationOnScreen);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int childCount = recyclerView.getChildCount();
            int recyclerLeft = this.locationOnScreen[0];
            int recyclerRight = Math.min(this.screenWidth, recyclerView.getWidth() + recyclerLeft);
            // 列表在纵向上需要有足够部分位于屏幕内
            boolean isVisibleHeightOk = (recyclerView.getHeight() >> 2) + this.locationOnScreen[1] > 0 && (this.screenHeight - this.locationOnScreen[1]) > (recyclerView.getHeight() >> 1);

            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                if (isCardViewHolder(viewHolder) && (viewHolder instanceof ExposableViewHolder)) {
                    ExposableViewHolder cardVH = (ExposableViewHolder) viewHolder;
                    if (!cardVH.isReady()) {
                        if (!forceCheck) {
                            continue;
                        }
                        cardVH.prepare();
                    }
                    // When the list is mostly off screen vertically, every ready card is hidden
                    // regardless of its horizontal position.
                    if (!isVisibleHeightOk) {
                        cardVH.setUserVisibleHint(false);
                        cardVH.onHidden();
                        continue;
                    }
                    int childLeft = layoutManager.getDecoratedLeft(childView);
                    int childRight = layoutManager.getDecoratedRight(childView);
                    int childWidth = childView.getWidth();
                    int visibleWidth = 0;
                    if (childLeft < 0) {
                        // Clipped on the left and past the right edge: skipped with no callback.
                        if (childRight > recyclerRight) {
                            continue;
                        }
                        visibleWidth = childLeft + childWidth;
                    } else {
                        // childLeft 600 and width 300 at list x 0 with recyclerRight 720 give 300
                        // - 180 = 120 visible.
                        int offsetRight = childRight + recyclerLeft;
                        visibleWidth = (offsetRight > recyclerRight) ? childWidth - (offsetRight - recyclerRight) : childWidth;
                    }

                    // Same three-quarter rule along x: width 300 needs more than 225 visible.
                    if (visibleWidth * 4 > childWidth * 3) {
                        cardVH.setUserVisibleHint(true);
                        cardVH.onExposed();
                    } else {
                        cardVH.setUserVisibleHint(false);
                        cardVH.onHidden();
                    }
                }
            }
        }
    }

    // onScrolled：滚动回调
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int scrollState = recyclerView.getScrollState();
        if (scrollStateHolder == null) {
            scrollStateHolder = new ScrollStateHolder();
        }
        // State 0 is SCROLL_STATE_IDLE; scroll events during dragging or settling are ignored
        // here.
        if (scrollState == 0) {
            ScrollStateHolder holder = scrollStateHolder;
            // Repeated calls with the same state and deltas are ignored; the -1 defaults let the
            // first idle call through.
            if (holder.scrollState != scrollState || holder.lastDx != dx || holder.lastDy != dy) {
                holder.scrollState = scrollState;
                holder.lastDx = dx;
                holder.lastDy = dy;

                AppContextHolder20.getContext();
                // With dynamic covers disabled nothing is checked, but the state above has already
                // been recorded.
                if (!DynamicCoverSwitch.isDynamicCoverEnabled()) return;

                boolean isVertical = isVerticalLayout(recyclerView);
                int scrollDistance = isVertical ? dy : dx;
                // Only deltas within touch slop trigger a check, and holders that are not ready
                // are skipped.
                if (Math.abs(scrollDistance) <= this.touchSlop) {
                    checkItemsVisibility(recyclerView, false);
                }
            }
        }
    }
}
