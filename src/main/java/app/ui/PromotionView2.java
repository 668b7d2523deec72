/*
 * Promotion view that inflates its layout into itself and finds its logo icon and name text lazily
 * by id. Each getter searches the inflated tree on first use and caches the hit in a public field;
 * the matching setter overwrites that cache, so a later getter returns the set view without
 * searching.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PromotionView2 extends ConstraintLayout {
    public TuxIconView promotionLogo;
    public TuxTextView promotionName;

    public final TuxIconView getPromotionLogoFromXml() {
        TuxIconView tuxIconView = this.promotionLogo;
        // Cache miss: findViewById runs and stores its result; a missing id stores null, so the
        // search repeats next call.
        if (tuxIconView == null) {
            tuxIconView = (TuxIconView) findViewById(R.id.rma);
            this.promotionLogo = tuxIconView;
        }
        return tuxIconView;
    }

    public final TuxTextView getPromotionNameFromXml() {
        TuxTextView tuxTextView = this.promotionName;
        if (tuxTextView == null) {
            // Same lazy lookup as the logo, caching the name text view.
            tuxTextView = (TuxTextView) findViewById(R.id.rmb);
            this.promotionName = tuxTextView;
        }
        return tuxTextView;
    }

    /**
     * Replaces the cached logo, so getPromotionLogoFromXml returns this view from now on.
     */
    public final void setPromotionLogoFromXml(TuxIconView view) {
        this.promotionLogo = view;
    }

    public final void setPromotionNameFromXml(TuxTextView view) {
        this.promotionName = view;
    }

    public PromotionView2(Context context, AttributeSet attributeSet) {
        // Delegates with a style attribute of 0.
        this(context, attributeSet, 0);
    }

    public PromotionView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout is attached here, before any getter can search it.
        InflaterUtils.inflate(InflaterUtils.from(context), R.layout.aub, this, true);
    }
}
