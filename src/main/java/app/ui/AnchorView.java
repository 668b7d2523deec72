/*
 * Builds an anchor card by inflating a layout into itself, then reaches its child views through
 * getters that look each one up by id on first use and cache it in a public field. The setters
 * only replace those cached fields. Text arrives through setTitle, setSubtitle and updateText,
 * where updateText either formats a subtitle and starts its animation or fills the pricing text
 * and reveals the title row. Work that needs measured sizes, the subtitle animation and the
 * description visibility update, waits for a pre-draw callback on the child concerned.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class AnchorView extends FrameLayout {
    /**
     * Cached child views: each one stays null until its getter finds it or a setter assigns it.
     */
    public ConstraintLayout anchorContent;
    public ConstraintLayout anchorDesc;
    public TuxIconView imgView;
    public View priceDivView;
    public TuxTextView priceView;
    public TagFlowLayout pricingFlow;
    public TuxTextView pricingView;
    public TagFlowLayout subtitleFlow;
    public TuxTextView tagView;
    public TuxTextView titleDotDivView;
    public TuxTextView titleView;

    public AnchorView(Context context) {
        super(context, null);
        // The layout is inflated with this view as its parent, so the children sit under this
        // FrameLayout and the getters below can find them by id.
        inflate(context, R.layout.dy4, this);
        // Wrap-content width and height (-2) with bottom gravity (80). These take effect when a
        // FrameLayout parent lays this view out.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 80;
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        float f = AnchorBackgroundHelper.INSTANCE;
        // The content container is looked up right after inflation so the background helper can
        // style it, and this also fills the anchorContent cache.
        ConstraintLayout anchorContentFromXml = getAnchorContentFromXml();
        AnchorBackgroundHelper.apply(4, anchorContentFromXml);
    }

    /**
     * Lazy lookup that the other getters repeat: it returns the cached field if there is one,
     * otherwise it finds the child by id and caches it. An id that is not found leaves the field
     * null, so the next call searches again. A child of another type makes the cast throw
     * ClassCastException.
     */
    public final ConstraintLayout getAnchorContentFromXml() {
        ConstraintLayout constraintLayout;
        if (this.anchorContent != null) {
            constraintLayout = this.anchorContent;
        } else {
            View findViewById = findViewById(R.id.aqm);
            this.anchorContent = (ConstraintLayout) findViewById;
            constraintLayout = (ConstraintLayout) findViewById;
        }
        return constraintLayout;
    }

    public final ConstraintLayout getAnchorDescFromXml() {
        ConstraintLayout constraintLayout;
        if (this.anchorDesc != null) {
            constraintLayout = this.anchorDesc;
        } else {
            View findViewById = findViewById(R.id.aqn);
            this.anchorDesc = (ConstraintLayout) findViewById;
            constraintLayout = (ConstraintLayout) findViewById;
        }
        return constraintLayout;
    }

    public final TuxIconView getAnchorImgFromXml() {
        TuxIconView tuxIconView;
        if (this.imgView != null) {
            tuxIconView = this.imgView;
        } else {
            View findViewById = findViewById(R.id.ar3);
            this.imgView = (TuxIconView) findViewById;
            tuxIconView = (TuxIconView) findViewById;
        }
        return tuxIconView;
    }

    /**
     * This one is typed as a plain View, so no cast happens and any view with this id is accepted.
     */
    public final View getAnchorPriceDivFromXml() {
        View view;
        if (this.priceDivView != null) {
            view = this.priceDivView;
        } else {
            View findViewById = findViewById(R.id.asm);
            this.priceDivView = findViewById;
            view = findViewById;
        }
        return view;
    }

    public final TuxTextView getAnchorPriceFromXml() {
        TuxTextView tuxTextView;
        if (this.priceView != null) {
            tuxTextView = this.priceView;
        } else {
            View findViewById = findViewById(R.id.asl);
            this.priceView = (TuxTextView) findViewById;
            tuxTextView = (TuxTextView) findViewById;
        }
        return tuxTextView;
    }

    public final TagFlowLayout getAnchorPricingFlowFromXml() {
        TagFlowLayout tagFlowLayout;
        if (this.pricingFlow != null) {
            tagFlowLayout = this.pricingFlow;
        } else {
            View findViewById = findViewById(R.id.asp);
            this.pricingFlow = (TagFlowLayout) findViewById;
            tagFlowLayout = (TagFlowLayout) findViewById;
        }
        return tagFlowLayout;
    }

    public final TuxTextView getAnchorPricingFromXml() {
        TuxTextView tuxTextView;
        if (this.pricingView != null) {
            tuxTextView = this.pricingView;
        } else {
            View findViewById = findViewById(R.id.aso);
            this.pricingView = (TuxTextView) findViewById;
            tuxTextView = (TuxTextView) findViewById;
        }
        return tuxTextView;
    }

    public final TagFlowLayout getAnchorSubtitleFlowFromXml() {
        TagFlowLayout tagFlowLayout;
        if (this.subtitleFlow != null) {
            tagFlowLayout = this.subtitleFlow;
        } else {
            View findViewById = findViewById(R.id.atg);
            this.subtitleFlow = (TagFlowLayout) findViewById;
            tagFlowLayout = (TagFlowLayout) findViewById;
        }
        return tagFlowLayout;
    }

    public final TuxTextView getAnchorTagFromXml() {
        TuxTextView tuxTextView;
        if (this.tagView != null) {
            tuxTextView = this.tagView;
        } else {
            View findViewById = findViewById(R.id.atk);
            this.tagView = (TuxTextView) findViewById;
            tuxTextView = (TuxTextView) findViewById;
        }
        return tuxTextView;
    }

    public final TuxTextView getAnchorTitleDotDivFromXml() {
        TuxTextView tuxTextView;
        if (this.titleDotDivView != null) {
            tuxTextView = this.titleDotDivView;
        } else {
            View findViewById = findViewById(R.id.au_);
            this.titleDotDivView = (TuxTextView) findViewById;
            tuxTextView = (TuxTextView) findViewById;
        }
        return tuxTextView;
    }

    public final TuxTextView getAnchorTitleFromXml() {
        TuxTextView tuxTextView;
        if (this.titleView != null) {
            tuxTextView = this.titleView;
        } else {
            View findViewById = findViewById(R.id.au6);
            this.titleView = (TuxTextView) findViewById;
            tuxTextView = (TuxTextView) findViewById;
        }
        return tuxTextView;
    }

    /**
     * Setters replace only the cached reference and do not add the view to the hierarchy. Passing
     * null makes the next getter search by id again.
     */
    public final void setAnchorContentFromXml(ConstraintLayout constraintLayout) {
        this.anchorContent = constraintLayout;
    }

    public final void setAnchorDescFromXml(ConstraintLayout constraintLayout) {
        this.anchorDesc = constraintLayout;
    }

    public final void setAnchorImgFromXml(TuxIconView tuxIconView) {
        this.imgView = tuxIconView;
    }

    public final void setAnchorPriceDivFromXml(View view) {
        this.priceDivView = view;
    }

    public final void setAnchorPriceFromXml(TuxTextView tuxTextView) {
        this.priceView = tuxTextView;
    }

    public final void setAnchorPricingFlowFromXml(TagFlowLayout tagFlowLayout) {
        this.pricingFlow = tagFlowLayout;
    }

    public final void setAnchorPricingFromXml(TuxTextView tuxTextView) {
        this.pricingView = tuxTextView;
    }

    public final void setAnchorSubtitleFlowFromXml(TagFlowLayout tagFlowLayout) {
        this.subtitleFlow = tagFlowLayout;
    }

    public final void setAnchorTagFromXml(TuxTextView tuxTextView) {
        this.tagView = tuxTextView;
    }

    public final void setAnchorTitleDotDivFromXml(TuxTextView tuxTextView) {
        this.titleDotDivView = tuxTextView;
    }

    public final void setAnchorTitleFromXml(TuxTextView tuxTextView) {
        this.titleView = tuxTextView;
    }

    /**
     * Null or whitespace-only input is ignored, leaving the tag's earlier text and visibility as
     * they were. Nothing here hides the tag.
     */
    public final void setSubtitle$anchor_business_release(String subtitle) {
        if (subtitle != null && !StringsKt.isBlank(subtitle)) {
            getAnchorTagFromXml().setText(subtitle);
            ViewVisibilityUtils.show(getAnchorTagFromXml());
        }
    }

    /**
     * A null title is ignored. Any other value, even an empty one, replaces the title text.
     */
    public final void setTitle$anchor_business_release(CharSequence charSequence) {
        if (charSequence != null) {
            getAnchorTitleFromXml().setText(charSequence);
        }
    }

    /**
     * Does nothing while the tag has no text, which is the case until setSubtitle has accepted a
     * value.
     */
    public final void playSubtitleAnimation() {
        CharSequence text = getAnchorTagFromXml().getText();
        if (text == null || text.length() == 0) {
            return;
        }
        // The pivot is moved to the bottom-left corner, so any scaling or rotation the helper
        // applies to this view is anchored there.
        setPivotX(0.0f);
        setPivotY(getHeight());
        final TagFlowLayout anchorSubtitleFlowFromXml = getAnchorSubtitleFlowFromXml();
        // The helper runs only once the subtitle flow reaches pre-draw and has a measured size.
        // The flow is captured so the runnable works on that same instance.
        ViewPreDrawOrDetachListener.awaitPreDraw(anchorSubtitleFlowFromXml, new Runnable() {
            @Override
            public final void run() {
                AnchorAnimationHelper.INSTANCE.playSubtitleAnimation(AnchorView.this, anchorSubtitleFlowFromXml);
            }
        });
    }

    /**
     * With z true, str2 serves as the pattern and str (null becomes "") as its single argument,
     * and the result becomes the subtitle before the animation is tried. A null str2 passes null,
     * so the subtitle is left unchanged. With z false, a null or empty str changes nothing.
     */
    public final void updateText(String str, String str2, boolean z) {
        if (z) {
            // Arrays.copyOf produces the one-element argument array for the varargs formatter.
            setSubtitle$anchor_business_release(str2 != null
                    ? FormatUtils.format(str2, Arrays.copyOf(new Object[]{str != null ? str : ""}, 1)) : null);
            playSubtitleAnimation();
            return;
        }
        if (str != null && str.length() != 0) {
            getAnchorPricingFromXml().setText(str);
            TuxTextView anchorTitleFromXml = getAnchorTitleFromXml();
            // State 4 is applied to the title before the description is laid out. The pre-draw
            // callback then passes the measured description and this view to the visibility
            // helper.
            ViewStateUtils.applyState(4, anchorTitleFromXml);
            final ConstraintLayout anchorDescFromXml = getAnchorDescFromXml();
            ViewPreDrawOrDetachListener.awaitPreDraw(anchorDescFromXml, new Runnable() {
                @Override
                public final void run() {
                    AnchorVisibilityHelper.INSTANCE.update(anchorDescFromXml, AnchorView.this);
                }
            });
            // These three views are shown right away, while the registered callback only runs
            // later, at the description's next pre-draw.
            ViewVisibilityUtils.show(getAnchorTitleDotDivFromXml());
            ViewVisibilityUtils.show(getAnchorTitleFromXml());
            ViewVisibilityUtils.show(getAnchorPricingFlowFromXml());
        }
    }
}
