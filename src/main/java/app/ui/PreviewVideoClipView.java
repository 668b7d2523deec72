/*
 * A frame that shows a horizontal strip of media thumbnails sized to fill a scroll range, plus a
 * progress line and a scroll overlay whose width and start margin callers can adjust. The
 * constructor inflates the layout, captures the progress line's and scroll view's margin params,
 * splits the range into about 30dp clips, and builds a MediaThumbAdapter from the per-clip width
 * and clip count. A one-shot global layout listener sets layoutReady, and updateScrollWidth does
 * nothing until then. Child views are looked up by id on first use and cached in fields that the
 * setters can replace.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.VideoClipView$initView$1$1;
import com.ss.android.ugc.tiktok.lite.R;

public final class PreviewVideoClipView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Null when the progress line's params are not MarginLayoutParams; updateScrollWidth then
     * skips that margin update.
     */
    public final MarginLayoutParams ivProgressLineParams;
    public final MarginLayoutParams scrollViewParams;
    public MediaThumbAdapter previewAdapter;
    public RecyclerView recyclerView;
    /**
     * Pixel width the thumbnails must fill, taken from getScrollRange during construction.
     */
    public float scrollRange = 0.0f;
    /**
     * Final thumbnail count after rounding; clipCount times the per-item width equals scrollRange.
     */
    public int clipCount = 0;
    /**
     * Set only by onGlobalLayout, and it gates updateScrollWidth.
     */
    public boolean layoutReady = false;
    public TikTokMediaModel currentSelectTimeMedia;

    public RoundedFrameLayout itemFrameView;
    public ImageView ivProgressLine;
    public FrameCoverView realScrollView;
    public View vScollCoverView;

    public final FrameCoverView getScrollCoverView() {
        return getRealScrollViewFromXml();
    }

    public final RoundedFrameLayout getItemFrameViewFromXml() {
        View v = itemFrameView;
        // The lookup runs only while the field is null, so a view passed to the matching setter is
        // used instead of the id lookup.
        if (v == null) {
            View v2 = this.findViewById(com.ss.android.ugc.tiktok.lite.R.id.klp);
            itemFrameView = (RoundedFrameLayout) v2;
            v = v2;
        }
        return (RoundedFrameLayout) v;
    }

    public final ImageView getIvProgressLineFromXml() {
        View v = ivProgressLine;
        if (v == null) {
            View v2 = this.findViewById(com.ss.android.ugc.tiktok.lite.R.id.krd);
            ivProgressLine = (ImageView) v2;
            v = v2;
        }
        return (ImageView) v;
    }

    public final TikTokMediaModel getCurrentSelectTimeMedia() {
        return this.currentSelectTimeMedia;
    }

    public final MediaThumbAdapter getPreviewVideoClipAdapter() {
        MediaThumbAdapter adapter = previewAdapter;
        if (adapter != null) {
            return previewAdapter;
        }

        return null;
    }

    public final FrameCoverView getRealScrollViewFromXml() {
        View v = realScrollView;
        if (v == null) {
            View v2 = this.findViewById(com.ss.android.ugc.tiktok.lite.R.id.s5p);
            realScrollView = (FrameCoverView) v2;
            v = v2;
        }
        return (FrameCoverView) v;
    }

    public final int getScrollRange() {
        // Uses the item frame's width once it has one. Before layout the width is 0, so the
        // fallback is the screen width minus 32dp; for example, if 32dp is 96px on a 1080px
        // screen, the range is 984.
        if (this.getItemFrameViewFromXml().getWidth() > 0) {
            return getItemFrameViewFromXml().getWidth();
        } else {
            return ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(32.0);
        }
    }

    public final View getVScollCoverViewFromXml() {
        View v = vScollCoverView;
        if (v == null) {
            View v2 = this.findViewById(com.ss.android.ugc.tiktok.lite.R.id.vScollCoverView);
            vScollCoverView = v2;
            v = v2;
        }
        return v;
    }

    @Override
    public final void onGlobalLayout() {
        // Removes itself before setting the flag, so the flag flips once and later layout passes
        // skip this callback.
        ViewUtils.removeGlobalLayoutListener(getViewTreeObserver(), this);
        this.layoutReady = true;
    }

    public final void setItemFrameViewFromXml(RoundedFrameLayout itemFrameView) {
        this.itemFrameView = itemFrameView;
    }

    public final void setIvProgressLineFromXml(ImageView ivProgressLine) {
        this.ivProgressLine = ivProgressLine;
    }

    public final void setRealScrollViewFromXml(FrameCoverView realScrollView) {
        this.realScrollView = realScrollView;
    }

    public final void setVScollCoverViewFromXml(View vScollCoverView) {
        this.vScollCoverView = vScollCoverView;
    }

    public PreviewVideoClipView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewUtils.inflate(R.layout.i1i, ViewUtils.getInflater(getContext()), this);
        ViewGroup.LayoutParams layoutParams = this.getIvProgressLineFromXml().getLayoutParams();
        ivProgressLineParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams)layoutParams : null;
        layoutParams = this.getRealScrollViewFromXml().getLayoutParams();
        scrollViewParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams)layoutParams : null;
        // The listener must be registered before any layout pass, or layoutReady would never
        // become true and updateScrollWidth would stay inert.
        ViewUtils.addGlobalLayoutListener(this.getViewTreeObserver(), (ViewTreeObserver.OnGlobalLayoutListener)this);
        getItemFrameViewFromXml().setRadius(DensityUtils.dpToPx(6.0));
        this.recyclerView = (RecyclerView)this.findViewById(com.ss.android.ugc.tiktok.lite.R.id.i67);
        // Runs before any layout pass, so the item frame width is still 0 and the screen-based
        // fallback supplies the range.
        this.scrollRange = (float)this.getScrollRange();
        // Split the range into 30dp clips, rounding the clip count to the nearest whole number
        this.clipCount = (int)(scrollRange / (float) DpConverter.toPx(30.0F));
        float widthPerItem = 0.0f;
        // For example, a range of 984 with a 90 clip width floors to 10 clips. If the remainder
        // tested here is under half of its threshold, the count stays 10 and each item is 98.4
        // wide; otherwise the count becomes 11 and each item is 984/11, about 89.45.
        if ((this.scrollRange % (float)DimensionUtils.toPx(DpConverter.toPx(30.0F)) < (float)DimensionUtils.toPx(DpConverter.toPx(30.0F)) / 2.0F)) {
            widthPerItem = (float) (this.scrollRange / (clipCount));
        } else {
            widthPerItem = (float)(this.scrollRange / (float)(clipCount + 1));
            clipCount = clipCount + 1;
        }
        HostActivity activity = TuxDialogHelper.resolveActivity(getContext());
        // Construction fails when the context does not resolve to an activity, because the adapter
        // is bound to that activity's lifecycle.
        if (activity == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Lifecycle lifecycle = FragmentManagerProvider.getOwner(activity).getLifecycle();
        this.previewAdapter = new MediaThumbAdapter(widthPerItem, clipCount, getContext(), lifecycle);
        RecyclerView recyclerView = this.recyclerView;
        LinearLayoutManager layoutManager = (LinearLayoutManager)(new VideoClipView$initView$1$1(this.recyclerView.getContext()));
        // The layout manager is cast to LinearLayoutManager so its orientation can be set; 0 is
        // LinearLayoutManager.HORIZONTAL, which lays the thumbnails out in a row.
        layoutManager.setOrientation(0);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        recyclerView.setAdapter((RecyclerView.Adapter)this.previewAdapter);
        BaseItemAnimator baseItemAnimator = (BaseItemAnimator)(new RichItemAnimator());
        // Item additions, removals and moves animate over 300ms.
        baseItemAnimator.animDuration = 300L;
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator)baseItemAnimator);
    }

    public final void updateScrollWidth(int scrollWidth, int startMargin) {
        // Calls made before the first global layout are ignored, not queued, so the widths passed
        // in them are lost.
        if (layoutReady) {
            if (scrollViewParams != null) {
                // The scroll view gets 32dp beyond the given width, the same 32dp subtracted in
                // the fallback range; for example, scrollWidth 500 with 32dp at 96px gives 596.
                scrollViewParams.width = scrollWidth + DensityUtils.dpToPx(32.0);
            }

            if (scrollViewParams != null) {
                scrollViewParams.setMarginStart(startMargin);
            }

            View scrollView = this.getRealScrollViewFromXml();
            MarginLayoutParams params = this.scrollViewParams;
            ViewAttachTracker.resetTracking(scrollView);
            // The params object was changed in place, so it is reassigned to make the scroll view
            // take the new width and margin.
            scrollView.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
            if (this.ivProgressLineParams != null) {
                // The progress line gets the same start margin as the scroll view, so both start
                // at the same offset.
                this.ivProgressLineParams.setMarginStart(startMargin);
            }

            ViewUtils.applyLayoutParams(this.getIvProgressLineFromXml(), (android.view.ViewGroup.LayoutParams)this.ivProgressLineParams);
            // Requests a new layout pass for this frame after both children's params have changed.
            this.requestLayout();
        }
    }
}
