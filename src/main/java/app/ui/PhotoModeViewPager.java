/*
 * Photo view pager whose touch handling and horizontal scrolling work only when supportSlide is
 * set. It tracks a raw current index that, in infinite mode, is reduced modulo the real item
 * count. dispatchSlideChange switches to the current index and tells every registered listener
 * either that the last photo was reached, with a running count, or that the photo changed.
 * Detaching stops the custom scroller, removes the pending slide runnable and resets that count.
 */
package app.ui;

import Y.ARunnableS96S0100000_11;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class PhotoModeViewPager extends BaseSlideViewPager{
    public boolean detached;
    public final PhotoScroller photoScroller;
    /**
     * Raw index. In infinite mode it may exceed the item count and is reduced in
     * getRealIndexAndRealCount.
     */
    public int currentPhotoIndex;
    /**
     * Kept within 0..count-1 by setLastPhotoIndex and compared against the real index.
     */
    public int lastPhotoIndex;
    public boolean supportSlide;
    public boolean infiniteScroll;
    /**
     * Incremented each time dispatch lands on the last photo and reset to 0 on detach.
     */
    public int changeCount;
    public long autoScrollDelay;
    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch loop iterates.
     */
    public final CopyOnWriteArrayList<PageChangeListener5> pageChangeListeners;
    public final ARunnableS96S0100000_11 slideRunnable;

    public final void setCurrentPhotoItem(int item) {
        this.currentPhotoIndex = item;
        // The raw index is recorded before switching, so later dispatches use it.
        this.switchToItem(item, false);
    }

    public final void setSupportSlide(boolean supportSlide) {
        this.supportSlide = supportSlide;
    }

    public final void setIsInfiniteScroll(boolean isInfiniteScroll) {
        this.infiniteScroll = isInfiniteScroll;
    }

    private final Pair<Integer, Integer> getRealIndexAndRealCount() {
        // Infinite mode needs a non-null adapter with at least one real item, because a zero count
        // makes % throw ArithmeticException. Index 7 with 3 items gives (1, 3).
        if (this.infiniteScroll) {
            int realCount;
            if (this.getAdapter() instanceof PhotoPagerAdapter) {
                realCount = ((PhotoPagerAdapter)this.getAdapter()).items.size();
            } else {
                realCount = this.getAdapter().getCount();
            }

            int realIndex = this.currentPhotoIndex % realCount;
            return new Pair<>(realIndex, realCount);
        } else {
            // Outside infinite mode a missing adapter gives count 0 and the raw index is returned
            // unchanged.
            int count = this.getAdapter() != null ? this.getAdapter().getCount() : 0;
            return new Pair<>(this.currentPhotoIndex, count);
        }
    }

    public final void setLastPhotoIndex(int index) {
        int itemCount = this.getRealIndexAndRealCount().getSecond();
        if (index < 0) {
            index = 0;
        }
        // Clamps into 0..count-1. With 5 items, 9 becomes 4 and -2 becomes 0. With 0 items the
        // result is -1.
        this.lastPhotoIndex = index > itemCount - 1 ? itemCount - 1 : index;
    }

    public final int getCurrentPosition() {
        return this.getRealIndexAndRealCount().getFirst();
    }

    public final void dispatchSlideChange() {
        Pair<Integer, Integer> indexAndCount = this.getRealIndexAndRealCount();
        int realIndex = indexAndCount.getFirst();
        int realCount = indexAndCount.getSecond();
        boolean isLastPhoto = realIndex == this.lastPhotoIndex;

        // Passes true unless the pager is finite and on the last photo.
        this.switchToItem(this.currentPhotoIndex, this.infiniteScroll || !isLastPhoto);
        if (isLastPhoto) {
            // Pre-increment, so the first arrival at the last photo reports 1.
            ++this.changeCount;
            for (PageChangeListener5 listener : this.pageChangeListeners) {
                listener.onLastPhotoReached(realIndex, realCount, this.changeCount);
            }
        } else {
            for (PageChangeListener5 listener : this.pageChangeListeners) {
                listener.onPhotoChanged(realIndex, realCount);
            }
        }

    }

    public final void setTransformer(PhotoPageTransformer transformer) {
        if (transformer != null) {
            this.applyPageTransformer(transformer);
        } else {
            this.applyPageTransformer((PhotoPageTransformer)null);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
        // The scroller is stopped and the runnable removed, so no pending slide runs on a detached
        // view.
        PhotoScroller scroller = this.photoScroller;
        scroller.active = false;
        scroller.interpolator.scrolling = false;
        scroller.resetInterpolator();
        HandlerHook.viewRemoveCallbacks(this, slideRunnable);
        this.changeCount = 0;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // With sliding off, false means touches are neither intercepted nor consumed by the pager.
        return this.supportSlide ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.supportSlide ? super.onTouchEvent(event) : false;
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        return this.supportSlide ? super.canScrollHorizontally(direction) : false;
    }

    public PhotoModeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.autoScrollDelay = 2150L;
        this.photoScroller = new PhotoScroller(context);
        // Read after super so the base pager's current item is already initialised.
        this.currentPhotoIndex = this.getCurrentItem();
        this.pageChangeListeners = new CopyOnWriteArrayList<>();
        this.slideRunnable  = new ARunnableS96S0100000_11((Object) this, 81);
        // Installs the custom scroller created above for page transitions.
        this.setScroller(this.photoScroller);

    }
}
