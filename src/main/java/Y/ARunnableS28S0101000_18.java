/*
 * Packs six small UI tasks into one Runnable: the constructor stores a target object, an int index
 * and a type code, and run() switches on the type to pick one static body, while an unknown type
 * does nothing. Each body casts target to the class it expects and reads index as a page, a list
 * position or a pixel offset. Each body wraps its work between TraceLogger.begin and
 * TraceLogger.end and rethrows a Throwable only when ExceptionFilter.shouldSuppress returns false.
 * The cast happens at run time inside the try block, so a target that does not match the type code
 * raises a ClassCastException that goes through the same filter.
 */
package Y;

import X.DimensionUtils;
import X.DimensionUtils2;
import X.DpConverter2;
import X.ExceptionFilter;
import X.GalleryPresenter;
import X.PagerView;
import X.PhotoSearchIndicator;
import X.TraceLogger;
import X.ViewUtils5;
import X.VoucherPopup;

import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuTextSpecCell;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreViewPagerAssemV2;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS28S0101000_18
implements Runnable {
    /**
     * Fixed at construction; values 0 through 5 select a body in run(), and any other value makes
     * run() return without doing anything.
     */
    public final int type;
    /**
     * The class that target must have depends on type: StoreViewPagerAssemV2 for 0,
     * SeaPdpBlackLightActivity for 1, VoucherPopup for 2, PhotoSearchIndicator for 3 and 4, and
     * SkuTextSpecCell for 5.
     */
    public Object target;
    /**
     * Meaning depends on type: a pager page for 0, a gallery or layout position for 1, 2 and 5,
     * and a pixel offset for 4; for 3 it is handed on to the fade-in start action.
     */
    public int index;

    // Dispatches to the body selected by the type given at construction.
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ARunnableS28S0101000_18.scrollStoreViewPager(this);
                return;
            }
            case 1: {
                ARunnableS28S0101000_18.resetBlackLightGallery(this);
                return;
            }
            case 2: {
                ARunnableS28S0101000_18.onGalleryPageSelected(this);
                return;
            }
            case 3: {
                ARunnableS28S0101000_18.showIndicator(this);
                return;
            }
            case 4: {
                ARunnableS28S0101000_18.showIndicatorWithoutAnimation(this);
                return;
            }
            case 5: {
                ARunnableS28S0101000_18.scrollSkuList(this);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes the type code to Object.toString, so an instance built with type 3 prints as
        // "3_" followed by the class name and hash, and logs show which body it runs.
        return this.type + "_" + super.toString();
    }

    /**
     * The argument order is target, then index, then type last.
     */
    public ARunnableS28S0101000_18(Object object, int n, int n2) {
        this.type = n2;
        this.target = object;
        this.index = n;
    }

    public static final void scrollStoreViewPager(ARunnableS28S0101000_18 aRunnableS28S0101000_18) {
        PagerView pagerView;
        String TAG = "StoreViewPagerAssemV2@1a70.onViewCreated$1$2$2";
        TraceLogger.begin("StoreViewPagerAssemV2@1a70.onViewCreated$1$2$2");
        try {
            pagerView = ((StoreViewPagerAssemV2)aRunnableS28S0101000_18.target).getViewPager();
            int index = aRunnableS28S0101000_18.index;
            // A null pager means no page is changed, and the trace is still closed.
            if (pagerView != null) {
                pagerView.setCurrentItem(index, false);
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void resetBlackLightGallery(ARunnableS28S0101000_18 aRunnableS28S0101000_18) {
        SeaPdpBlackLightActivity seaPdpBlackLightActivity;
        String TAG = "SeaPdpBlackLightActivity@75f0.initTabBarAndViewPager$3";
        TraceLogger.begin("SeaPdpBlackLightActivity@75f0.initTabBarAndViewPager$3");
        try {
            seaPdpBlackLightActivity = (SeaPdpBlackLightActivity)aRunnableS28S0101000_18.target;
            int index = aRunnableS28S0101000_18.index;

            seaPdpBlackLightActivity.resetGalleryScroll((int) index);
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void onGalleryPageSelected(ARunnableS28S0101000_18 aRunnableS28S0101000_18) {
        TraceLogger.begin("GalleryViewer@610b.onPageSelected$2");
        try {
            // The work lives in an instance method, so the only thing the try block contains is
            // this one call.
            aRunnableS28S0101000_18.resetGalleryPage();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("GalleryViewer@610b.onPageSelected$2");
    }

    public final void resetGalleryPage() {
        GalleryPresenter galleryPresenter;
        // findViewHolderForLayoutPosition returns null when no holder is laid out at that
        // position, and instanceof is false for null, so an off-screen page is skipped entirely.
        RecyclerView.ViewHolder viewHolder = ((VoucherPopup)this.target).recyclerView.findViewHolderForLayoutPosition(this.index);
        if (viewHolder instanceof GalleryPresenter) {
            galleryPresenter = (GalleryPresenter)viewHolder;
            if (galleryPresenter != null) {
                // The scale is reset first, then the child view is hidden, then the player is
                // reset and the progress is set back to 0, so the page reopens in its initial
                // state.
                galleryPresenter.galleryView.resetScale();
                View view = galleryPresenter.galleryView.findViewById(R.id.q82);
                if (view != null) {
                    View view2 = view.findViewById(R.id.q1j);
                    if (view2 != null) {
                        // 8 is the value of View.GONE.
                        ViewUtils5.setVisibility(8, view2);
                    }
                }
                galleryPresenter.player.reset();
                galleryPresenter.galleryView.setProgress(0.0f);
            }
        }
    }

    public static final void showIndicator(ARunnableS28S0101000_18 aRunnableS28S0101000_18) {
        View view;
        String TAG = "PhotoSearchDynamicIndicator@c4b8.show$1";
        TraceLogger.begin("PhotoSearchDynamicIndicator@c4b8.show$1");
        try {
            PhotoSearchIndicator photoSearchIndicator = (PhotoSearchIndicator)aRunnableS28S0101000_18.target;
            view = photoSearchIndicator.indicatorView;
            if (view != null) {
                int n = aRunnableS28S0101000_18.index;
                // ViewPropertyAnimator starts on its own: alpha goes to 1 over 300 ms, and the
                // start action (an instance built with type 3 from index, the indicator and its
                // view) runs just before the fade begins.
                view.animate().alpha(1.0f).setDuration(300L).withStartAction(new ARunnableS23S0201000_18(n, photoSearchIndicator, view, 3));
            }
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }

    public static final void showIndicatorWithoutAnimation(ARunnableS28S0101000_18 aRunnableS28S0101000_18) {
        TraceLogger.begin("PhotoSearchDynamicIndicator@c4b8.showWithNoAnimation$1");
        try {
            aRunnableS28S0101000_18.placeIndicator();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PhotoSearchDynamicIndicator@c4b8.showWithNoAnimation$1");
    }

    public final void placeIndicator() {
        PhotoSearchIndicator photoSearchIndicator = (PhotoSearchIndicator)this.target;
        View view = photoSearchIndicator.indicatorView;
        if (view != null) {
            int n = this.index;
            // Both flags are set before positioning, so the indicator counts as shown even when
            // the selected item has no bounds and the margin is left unchanged.
            photoSearchIndicator.shown = true;
            photoSearchIndicator.hiding = false;
            // selectedIndex must lie within items; an out-of-range value throws inside the try and
            // goes through ExceptionFilter.
            RectF rectF = photoSearchIndicator.items[photoSearchIndicator.selectedIndex].bounds;
            if (rectF != null) {
                // The view is placed 14 dp above the item's bottom edge, less index; for example,
                // if dp(14) rounds to 42 px and index is 10, a bottom of 500.7 gives 500 - 42 - 10
                // = 448 as the top margin.
                int n2 = (int)rectF.bottom - DimensionUtils2.roundToPx(DpConverter2.dp(14)) - n;
                DimensionUtils.setTopMargin((int) n2, view);
            }
            // 0 is the value of View.VISIBLE; the view is shown whether or not a margin was
            // applied.
            ViewUtils5.setVisibility(0, view);
        }
    }

    public static final void scrollSkuList(ARunnableS28S0101000_18 aRunnableS28S0101000_18) {
        SkuTextSpecCell skuTextSpecCell;
        String TAG = "SkuTextSpecCell@f744.select$1$1$1";
        TraceLogger.begin("SkuTextSpecCell@f744.select$1$1$1");
        try {
            skuTextSpecCell = (SkuTextSpecCell)aRunnableS28S0101000_18.target;
            int index = aRunnableS28S0101000_18.index;

            // The list jumps to the position given by index.
            skuTextSpecCell.getRecyclerView().scrollToPosition((int) index);
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(TAG);
    }
}
