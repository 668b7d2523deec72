/*
 * Handles PageListener2 events for a carousel and drives a shared CarouselPagerController. When a
 * page settles, it preloads the image three pages ahead and works out the swipe direction. It then
 * reports the page as selected, with a cached or viewed flag, and tells the controller's event
 * listener. Layout passes measure how much of the last adapter item is on screen and switch the
 * adapter's hint background. Scroll state changes re-attach the snapper on drag, fire onIdle at
 * the end of the list, and post an item-count task near the last pages. Every method reads and
 * writes fields on the controller rather than keeping state of its own.
 */
package app.ui;

import app.runnable.CacheCheckRunnable;
import app.runnable.CacheResultRunnable;
import app.runnable.ItemCountRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel;

import java.util.List;

import kotlin.text.a0;

public final class CarouselPageListener implements PageListener2 {
    public final CarouselPagerController controller;
    /**
     * Container whose first child is looked up as the RecyclerView when scrolling goes idle; if
     * that child is any other view type, the end-of-list post is skipped.
     */
    public final FrameLayout layout;

    public CarouselPageListener(CarouselPagerController pager, FrameLayout layout) {
        this.controller = pager;
        this.layout = layout;
    }

    /**
     * Called with the page that settled; isFirstDispatch is true only for the first settle the
     * snap helper reports.
     */
    @Override
    public final void onPageSettled(int position, boolean isFirstDispatch) {
        StringSearchJVM.buildString(StringSearchJVM.newBuilder().append("onPageSelectedOnScrollStateIdle position:").append(position)
                .append(" isFirstDispatch:").append(isFirstDispatch));
        CarouselPagerController pager = this.controller;
        // Image preloading runs only for later settles, never the first, and needs both a model
        // and a context.
        if (!isFirstDispatch) {
            StringSearchJVM.buildString(StringSearchJVM.newBuilder().append("onPageSelectedOnScrollStateIdle preloadOnSlide start position:").append(position)
                    .append(" isFirstDispatch:").append(isFirstDispatch));
            GmtRewardAdModel model = pager.adModel;
            Context context = pager.context;
            if (!(model == null || context == null)) {
                List imageUrls = ImagePreloader3.extractImageUris(model.getImagePostInfo());
                if (!imageUrls.isEmpty()) {
                    // Preload the image three pages ahead of the settled one
                    int idx = position + 3;
                    boolean z = true;
                    // An out-of-range index means no preload. With 6 URLs, position 2 gives index
                    // 5 and preloads, while position 3 gives 6 and is skipped. This list comes
                    // from the model's image post info, not from pager.imageUrls.
                    if (idx < 0 || idx > imageUrls.size() - 1) {
                        z = false;
                    }
                    if (z) {
                        ImagePreloader3.preloadUrl(ViewUtils5.callerContextOf(context), (String) ListProtector.get(imageUrls, idx),
                                StringSearchJVM.buildString(StringSearchJVM.newBuilder().append("preloadOnSlide(MEDIUM): ").append(idx).append(", ")
                                        .append((String) ListProtector.get(imageUrls, idx))), Priority7.MEDIUM);
                    }
                }
            }
        }
        // Positions outside pager.imageUrls are ignored entirely, so no selection or page-change
        // event is sent for them.
        if (position >= 0 && position < pager.imageUrls.size()) {
            int lastPosition = pager.pendingScrollPosition;
            String direction = null;
            // Direction compares against the previously stored position: going from 1 to 2 gives
            // "left" and from 2 to 1 gives "right". Equal positions, or a negative stored value,
            // leave it null.
            if (lastPosition >= 0) {
                if (position > lastPosition) {
                    direction = "left";
                } else {
                    if (position < lastPosition) {
                        direction = "right";
                    }
                }
            }
            // Stored before any callback, so the next settle compares against this page.
            pager.pendingScrollPosition = position;
            // On the first settle, the timestamp is recorded and the flag passed to onPageSelected
            // comes from a cache check instead of the viewed list.
            if (isFirstDispatch) {
                pager.firstSlideTimestamp = System.currentTimeMillis();
                String url = (String) ListUtils17.getOrNull(position, (List) pager.imageUrls);
                if (url != null) {
                    CacheChecks cacheChecks = (CacheChecks) pager.lazyAction.getValue();
                    PreloadAdapterCallback callback = new PreloadAdapterCallback(pager, position);
                    // Both paths end in PreloadAdapterCallback, which calls onPageSelected with 1
                    // or 0. URLs for which a0.LJJJ is true go to CacheChecks.dispatch with 122
                    // instead of running a check on the executor.
                    if (a0.LJJJ(url)) {
                        CacheChecks.dispatch(new CacheResultRunnable(callback, url, 122));
                    } else {
                        StringSearchJVM.buildString(StringSearchJVM.newBuilder().append("checkIfInCache start: ").append(url));
                        CacheCheckRunnable task = new CacheCheckRunnable(callback, url, cacheChecks, 7);
                        cacheChecks.executorProvider.getExecutor().execute(task);
                    }
                } else {
                    // Without a URL for this position, the page is reported with flag 0.
                    pager.onPageSelected(position, 0, pager.slideMode);
                }
            } else {
                int viewed;
                if (position < pager.imageUrls.size()) {
                    // refreshImageViewed runs before the list is read; a position past the end of
                    // imageViewed counts as not viewed (0).
                    pager.refreshImageViewed();
                    List<Boolean> imageViewed = pager.imageViewed;
                    viewed = ((Boolean) (position < imageViewed.size() ? ListProtector.get(imageViewed, position) : Boolean.FALSE))
                            .booleanValue() ? 1 : 0;
                } else {
                    viewed = 0;
                }
                pager.onPageSelected(position, viewed, pager.slideMode);
            }
            // Sent on every in-range settle. For a first settle this call happens here directly,
            // while onPageSelected arrives through the cache-check callback instead.
            CarouselEventListener it = pager.listener;
            if (it != null) {
                it.onPageChanged(position, pager.slideMode, direction, isFirstDispatch);
            }
        }
    }

    /**
     * Runs on each layout pass. It stores the left edge of the last adapter item in
     * pendingPosition. It then sets the hint type to 2 when more than 30% of the carousel width
     * shows that item, and to 1 when less does; when none of it shows, nothing changes.
     */
    @Override
    public final void onLayoutUpdated() {
        int hint = 1;
        CarouselPagerController pager = this.controller;
        RecyclerView.LayoutManager layoutManager = pager.layoutManager;
        if (layoutManager != null) {
            RecyclerAdapter adapter = pager.adapter;
            View lastVisibleView = layoutManager.findViewByPosition((adapter != null ? adapter.getItemCount() : 0) - 1);
            if (lastVisibleView != null) {
                Integer num = pager.pendingPosition;
                int left = lastVisibleView.getLeft();
                if (num != null) {
                    num.intValue();
                }
                pager.pendingPosition = left;
            }
        }
        CarouselPagerController pager3 = this.controller;
        RecyclerView.LayoutManager layoutManager2 = pager3.layoutManager;
        if (layoutManager2 != null) {
            View root = pager3.carouselView;
            // The ratio below divides by this width, so passes before the carousel has a width are
            // skipped.
            if (root != null && root.getWidth() != 0) {
                RecyclerAdapter adapter2 = pager3.adapter;
                if (adapter2 != null) {
                    int lastPosition = adapter2.getItemCount() - 1;
                    if (lastPosition >= 0) {
                        View lastView = layoutManager2.findViewByPosition(lastPosition);
                        if (lastView != null) {
                            int left = lastView.getLeft();
                            int right = lastView.getRight();
                            // Visible width of the last item, clamped to 0..width. With a 1000 px
                            // carousel and the item at left 600 and right 1400: min(1000,1400) -
                            // max(0,600) = 400, a ratio of 0.4, so the hint becomes 2. At left 800
                            // the width is 200, a ratio of 0.2, and the hint stays 1.
                            int clampedWidth = MathUtils4.clamp(Math.min(root.getWidth(), right) - Math.max(0, left), 0, root.getWidth());
                            if (clampedWidth > 0) {
                                // Switch the hint once more than 30% of the last item is on screen
                                if (((float) clampedWidth) / ((float) root.getWidth()) > 0.3f) {
                                    hint = 2;
                                }
                                // The hint is stored in currentPosition and pushed to the adapter
                                // only when it changes. The redrawn item sits at index
                                // imageUrls.size(), just after the images, and gets the
                                // "payload_hint_bg" payload.
                                if (pager3.isLastItemVisible() && hint != pager3.currentPosition) {
                                    pager3.currentPosition = hint;
                                    ImageCarouselAdapter adapter3 = pager3.adapter;
                                    if (adapter3 != null && adapter3.hintType != hint) {
                                        adapter3.hintType = hint;
                                        adapter3.notifyItemChanged(adapter3.imageUrls.size(), "payload_hint_bg");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * State 1 has the value of RecyclerView's dragging constant, 0 of idle and 2 of settling. Each
     * branch updates controller flags and may post an ItemCountRunnable to the controller's
     * handler.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == 1) {
            CarouselPagerController pager = this.controller;
            pager.lastScrollOffset = state;
            CarouselSnapHelper snapHelper = pager.exitBehavior;
            if (snapHelper != null) {
                RecyclerView recyclerView = snapHelper.recyclerView;
                // On a drag, the exit helper's snapper goes through attachSafely and the attached
                // flag is cleared, so later drags skip this until something sets the flag again.
                if (recyclerView != null && snapHelper.attached) {
                    PageSnapper helper = snapHelper.snapHelper;
                    if (helper != null) {
                        CarouselSnapHelper.attachSafely(helper, recyclerView);
                    }
                    snapHelper.attached = false;
                }
            }
        } else if (state == 0) {
            CarouselPagerController pager = this.controller;
            if (pager.lastScrollOffset == 1) {
                pager.lastScrollOffset = state;
            }
            // After both flags are cleared, onIdle fires when the last item is visible with hint
            // type 2, and isDragging is then set back to true.
            pager.autoSlideEnabled = false;
            pager.isDragging = false;
            if (pager.isLastItemVisible()) {
                CarouselPagerController pager2 = this.controller;
                if (pager2.currentPosition == 2 && !pager2.autoSlideEnabled && !pager2.isDragging) {
                    CarouselEventListener it = pager2.listener;
                    if (it != null) {
                        it.onIdle();
                    }
                    this.controller.isDragging = true;
                }
            }
            // Uses the RecyclerView found as the layout's first child, not the controller's
            // layoutManager. With at least two items and the last one first visible, for example
            // position 3 of 4, a runnable with 5 is posted and the method returns.
            RecyclerAdapter adapter = this.controller.adapter;
            if (adapter != null) {
                int size = adapter.getItemCount();
                ViewGroup parent = this.layout;
                CarouselPagerController pager3 = this.controller;
                View child = parent.getChildAt(0);
                RecyclerView recyclerView = child instanceof RecyclerView ? (RecyclerView) child : null;
                RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (size > 1 && linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == size - 1) {
                    ViewUtils5.postRunnable(pager3.handler, new ItemCountRunnable(size, pager3, 5));
                    return;
                }
            }
        } else if (state == 2) {
            CarouselPagerController pager = this.controller;
            // Settling is handled only when the controller is neither enabled nor auto-sliding.
            // Here onIdle has no isDragging guard, and the post with 6 happens when the first
            // visible position is one before the last, for example 2 of 4 items.
            if (!pager.isEnabled && !pager.autoSlideEnabled) {
                if (pager.isLastItemVisible()) {
                    CarouselPagerController pager4 = this.controller;
                    if (pager4.currentPosition == 2) {
                        CarouselEventListener it2 = pager4.listener;
                        if (it2 != null) {
                            it2.onIdle();
                        }
                    }
                }
                RecyclerAdapter adapter2 = this.controller.adapter;
                if (adapter2 != null) {
                    int size2 = adapter2.getItemCount();
                    CarouselPagerController pager5 = this.controller;
                    LinearLayoutManager linearLayoutManager2 = pager5.layoutManager;
                    if (size2 > 1 && linearLayoutManager2 != null && linearLayoutManager2.findFirstVisibleItemPosition() == size2 - 2) {
                        ViewUtils5.postRunnable(pager5.handler, new ItemCountRunnable(size2, pager5, 6));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only moves the page indicator; preloading and selection events are handled in onPageSettled.
     */
    @Override
    public final void onPageSelected(int position) {
        StringSearchJVM.buildString(StringSearchJVM.newBuilder().append("onPageSelected position:").append(position));
        PageIndicatorView indicator = this.controller.pageIndicator;
        if (indicator != null) {
            indicator.setCurrentPage(position);
        }
    }
}
