/*
 * Section header view that inflates its layout into itself and keeps a container, a click target,
 * a title and a view-all text. bindData copies the model's title and view-all text into them. The
 * setters change the bottom padding and attach a debounced click listener. Every child lookup
 * depends on the container being found, and each method skips its work when the view it needs is
 * null.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.PoiClickListener;

public final class PoiSectionHeaderView extends FrameLayout {

    public final View container;

    public final View clickTarget;

    public TuxTextView titleView;

    public AuthorTextView tvViewAll;
    public final TuxTextView getTitleView() {
        return this.titleView;
    }

    public final void setTitleView(TuxTextView tuxTextView) {
        this.titleView = tuxTextView;
    }

    public final AuthorTextView getTvViewAll() {
        return this.tvViewAll;
    }

    public final void setTvViewAll(AuthorTextView authorTextView) {
        this.tvViewAll = authorTextView;
    }

    /**
     * Each text view is updated only if it exists; the model is read only for the views that are
     * present.
     */
    public final void bindData(PoiDetailSectionTitleModel poiDetailSectionTitleModel) {
        String pOIResources;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(poiDetailSectionTitleModel.getTitleStr());
        }
        TextView textView2 = this.tvViewAll;
        if (textView2 != null) {
            String viewAllStr = poiDetailSectionTitleModel.getViewAllStr();
            // A null view-all string falls back to the rzc string resource, while an empty string
            // is shown as it is.
            if (viewAllStr == null) {
                pOIResources = getContext().getResources().getString(R.string.rzc);
            } else {
                pOIResources = viewAllStr;
            }
            textView2.setText(pOIResources);
        }
    }

    public final void setBottomPadding(int i) {
        View view = this.container;
        if (view != null) {
            // Only the bottom padding changes; the other three sides are read back from the
            // container so they stay the same.
            view.setPadding(view.getPaddingLeft(), this.container.getPaddingTop(), this.container.getPaddingRight(), i);
        }
    }

    public final void setStandardDebounceOnClickListener(View.OnClickListener onClickListener) {
        View view = this.clickTarget;
        if (view != null) {
            // The caller's listener is wrapped in PoiClickListener with arguments 10 and 42, then
            // installed on the click target as a debounced listener.
            ViewUtils5.setDebounceClickListener(new PoiClickListener(onClickListener, 10, 42), view);
        }
    }

    public PoiSectionHeaderView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set is kept.
        this(context, attributeSet, 4);

    }

    public PoiSectionHeaderView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the mask replaces the attribute set with null; the default style attribute is
        // always 0.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // Inflates into this view and keeps only the qpc container; the click target and the title
        // are looked up inside it and become null if it is missing.
        this.container = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.ebs, this, true).findViewById(R.id.qpc);
        this.clickTarget = this.container != null ? this.container.findViewById(R.id.qpb) : null;
        this.titleView = this.container != null ? (TuxTextView) this.container.findViewById(R.id.xdb) : null;
        if (this.container != null) {
            AuthorTextView authorTextView = (AuthorTextView) this.container.findViewById(R.id.zqj);
            if (authorTextView != null) {
                // One of two text directions is chosen by whether the context is right-to-left.
                authorTextView.setTextDirection(RtlUtils6.isRtl(context) ? 4 : 3);
                this.tvViewAll = authorTextView;
                // Returning here skips the null assignment below, so the field ends up null only
                // when the container or the view-all view is missing.
                return;
            }
        }
        this.tvViewAll = null;
    }
}
