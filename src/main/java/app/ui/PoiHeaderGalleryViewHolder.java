/*
 * A view binding for the header gallery. It holds a ConstraintLayout root plus eight child views,
 * among them an inner header layout, a tab pager, a swipe layout and left and right images. The
 * constructor only stores the references, and getRoot returns the outer layout.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PoiHeaderGalleryViewHolder implements PoiViewBinding {
    public final ConstraintLayout root;
    public final EmptyStateView2 emptyState;
    public final PoiDotIndicatorView poiIndicator;
    public final FilterChipView albumTitle;
    public final ConstraintLayout headerLayout;
    public final TabViewPager tabPager;
    public final SwipeRevealLayout swipeLayout;
    public final AnimatedImageView2 leftImage;
    public final AnimatedImageView2 rightImage;

    @Override
    public final View getRoot() {
        // Returns the outer layout passed first to the constructor, not the inner header layout.
        return this.root;
    }

    /**
     * Each argument is stored as given, in order. The two ConstraintLayout arguments are the root
     * and the header layout respectively.
     */
    public PoiHeaderGalleryViewHolder(ConstraintLayout constraintLayout, EmptyStateView2 emptyState, PoiDotIndicatorView poiIndicator, FilterChipView albumTitle, ConstraintLayout constraintLayout2, TabViewPager tabPager, SwipeRevealLayout swipeLayout, AnimatedImageView2 leftImage, AnimatedImageView2 rightImage) {
        this.root = constraintLayout;
        this.emptyState = emptyState;
        this.poiIndicator = poiIndicator;
        this.albumTitle = albumTitle;
        this.headerLayout = constraintLayout2;
        this.tabPager = tabPager;
        this.swipeLayout = swipeLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
