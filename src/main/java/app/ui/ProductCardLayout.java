/*
 * Card view that inflates its own layout and finds its child views lazily through getters that
 * cache each lookup in a field. Text setters fill those views, and setTagView switches the card
 * between showing a tag and showing the click count. The constructor inflates before touching any
 * getter, since lookups search the inflated children, and attaches a GlobalLayoutCallback to the
 * cover frame's view tree observer.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProductCardLayout extends FrameLayout {

    public FrameLayout flCoverFromXml;

    public FrameLayout fmTagLayoutFromXml;

    public ImageView ivCoverFromXml;

    public ImageView ivProductFromXml;

    public TuxTextView tvClicksFromXml;

    public TuxTextView tvDurationFromXml;

    public TuxTextView tvProductFromXml;

    public TuxTextView tvTagViewFromXml;


    /**
     * Text setters go through the caching getters, so the first call performs the lookup.
     */
    public final void setVideoDuration(String duration) {
        getTvDurationFromXml().setText(duration);
    }

    public final void setVideoClicks(String clickCount) {
        getTvClicksFromXml().setText(clickCount);
    }

    public final void setProductSummary(String summary) {
        getTvProductFromXml().setText(summary);
    }

    public final void setTagView(String tagText){
        // A non-empty tag shows the tag frame and hides the click count (0 is VISIBLE, 8 is GONE);
        // otherwise the reverse happens, so only one of the two is visible after each call. The
        // two helpers take the view and the value in opposite argument order.
        if (StringParser.isNotEmpty(tagText)) {
            ViewUtils.applyVisibility(0, getFmTagLayoutFromXml());
            getTvTagViewFromXml().setText(tagText);
            ViewUtils.applyVisibilityTo(getTvClicksFromXml(), 8);
        } else {
            ViewUtils.applyVisibility(8, getFmTagLayoutFromXml());
            ViewUtils.applyVisibilityTo(getTvClicksFromXml(), 0);
        }
    }

    public ProductCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // inflate the view
        FrameLayout.inflate(context, R.layout.bwi, this);
        // Must follow inflation: before it, getFlCoverFromXml would find no child and the observer
        // call would fail on null.
        ViewUtils.addGlobalLayoutListener(getFlCoverFromXml().getViewTreeObserver(), new GlobalLayoutCallback(this, 6));
    }

    /**
     * Each getter returns the cached view, or looks it up by id in the inflated layout and caches
     * it; a null result leaves the field null, so the lookup repeats on the next call.
     */
    public final FrameLayout getFmTagLayoutFromXml() {
        FrameLayout frameLayout = this.fmTagLayoutFromXml;
        if (frameLayout == null) {
            frameLayout = this.findViewById(R.id.hz_);
            this.fmTagLayoutFromXml = frameLayout;
        }
        return frameLayout;
    }

    public final FrameLayout getFlCoverFromXml() {
        FrameLayout view = this.flCoverFromXml;
        if (view == null) {
            view = this.findViewById(R.id.hm2);
            this.flCoverFromXml = view;
        }
        return view;
    }

    public final ImageView getIvCoverFromXml() {
        ImageView view = this.ivCoverFromXml;
        if (view == null) {
            view = this.findViewById(R.id.kqh);
            this.ivCoverFromXml = view;
        }
        return view;
    }

    public final ImageView getIvProductFromXml() {
        ImageView view = this.ivProductFromXml;
        if (view == null) {
            view = this.findViewById(R.id.krc);
            this.ivProductFromXml = view;
        }
        return view;
    }

    public final TuxTextView getTvClicksFromXml() {
        TuxTextView view = this.tvClicksFromXml;
        if (view == null) {
            view = this.findViewById(R.id.ybo);
            this.tvClicksFromXml = view;
        }
        return view;
    }

    public final TuxTextView getTvDurationFromXml() {
        TuxTextView view = this.tvDurationFromXml;
        if (view == null) {
            view = this.findViewById(R.id.yc9);
            this.tvDurationFromXml = view;
        }
        return view;
    }

    public final TuxTextView getTvProductFromXml() {
        TuxTextView view = this.tvProductFromXml;
        if (view == null) {
            view = this.findViewById(R.id.ydr);
            this.tvProductFromXml = view;
        }
        return view;
    }

    public final TuxTextView getTvTagViewFromXml() {
        TuxTextView view = this.tvTagViewFromXml;
        if (view == null) {
            view = this.findViewById(R.id.yeu);
            this.tvTagViewFromXml = view;
        }
        return view;
    }

    /**
     * Setters replace the cached view; passing null makes the next getter look it up again.
     */
    public final void setFlCoverFromXml(FrameLayout view) {
        this.flCoverFromXml = view;
    }

    public final void setFmTagLayoutFromXml(FrameLayout view) {
        this.fmTagLayoutFromXml = view;
    }

    public final void setIvCoverFromXml(ImageView view) {
        this.ivCoverFromXml = view;
    }

    public final void setIvProductFromXml(ImageView view) {
        this.ivProductFromXml = view;
    }

    public final void setTvClicksFromXml(TuxTextView view) {
        this.tvClicksFromXml = view;
    }

    public final void setTvDurationFromXml(TuxTextView view) {
        this.tvDurationFromXml = view;
    }

    public final void setTvProductFromXml(TuxTextView view) {
        this.tvProductFromXml = view;
    }

    public final void setTvTagViewFromXml(TuxTextView view) {
        this.tvTagViewFromXml = view;
    }
}
