/*
 * Review panel that inflates its layout into itself, pads it, and finds its title, content and
 * button lazily by id. Each getter searches the inflated tree on first use and caches the hit in a
 * public field; the matching setter overwrites that cache, so later getter calls return the set
 * view instead of searching. None of the getters depends on another, so they can be called in any
 * order.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ReviewTokoView extends ConstraintLayout {
    public TuxTextView reviewTitle;
    public TuxTextView reviewContent;
    public TuxButton reviewButton;

    public final TuxButton getReviewTokoButtonFromXml() {
        TuxButton button = this.reviewButton;
        // Cache miss: findViewById runs and stores its result; a missing id stores null and the
        // search repeats on the next call.
        if (button == null) {
            button = (TuxButton) findViewById(R.id.ssv);
            this.reviewButton = button;
        }
        return button;
    }

    public final TuxTextView getReviewTokoContentFromXml() {
        TuxTextView tuxTextView = this.reviewContent;
        if (tuxTextView == null) {
            // Same lazy lookup, caching the content text view.
            tuxTextView = (TuxTextView) findViewById(R.id.ssw);
            this.reviewContent = tuxTextView;
        }
        return tuxTextView;
    }

    public final TuxTextView getReviewTokoTitleFromXml() {
        TuxTextView tuxTextView = this.reviewTitle;
        if (tuxTextView == null) {
            // Same lazy lookup, caching the title text view.
            tuxTextView = (TuxTextView) findViewById(R.id.ssx);
            this.reviewTitle = tuxTextView;
        }
        return tuxTextView;
    }

    /**
     * Replaces the cached button; a null here makes the next getter call search the layout again.
     */
    public final void setReviewTokoButtonFromXml(TuxButton button) {
        this.reviewButton = button;
    }

    public final void setReviewTokoContentFromXml(TuxTextView view) {
        this.reviewContent = view;
    }

    public final void setReviewTokoTitleFromXml(TuxTextView view) {
        this.reviewTitle = view;
    }

    public ReviewTokoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Padding of 32, 0, 32 and 30 dp (left, top, right, bottom) is converted to pixels and
        // applied to the view the inflate helper returns, so there is no top padding.
        InflaterUtils.inflate(InflaterUtils.from(context), R.layout.auy, this, true).setPadding(PxUtils.px(DpUtils.dp((Integer) 32)), PxUtils.px(DpUtils.dp((Integer) 0)), PxUtils.px(DpUtils.dp((Integer) 32)), PxUtils.px(DpUtils.dp((Integer) 30)));
    }
}
