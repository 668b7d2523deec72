/*
 * Lays out a row of price text views that fit inside one measured width. Once inflation finishes
 * it adds a child layout to itself. Four getters look up text views by id on first use and keep
 * them in public fields, which setters can replace. Each measure pass re-measures the children in
 * order, sums their widths plus side margins, and sets to GONE every child after the first once
 * the running total passes the measured width.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

public final class EcmPriceLayout
extends LinearLayout {
    /**
     * These four fields stay null until a getter finds the view or a setter stores one. After
     * that, the getters return the stored view without searching again.
     */
    public TuxTextView prefixView;
    public TuxTextView salePriceView;
    public TuxTextView originPriceView;
    public TuxTextView discountView;

    public EcmPriceLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * Returns the cached view or searches this view's subtree for the id. When the search finds
     * nothing, null is returned and cached, so the next call searches again.
     */
    public final TuxTextView getEcmDiscountFromXml() {
        Object object = this.discountView;
        if (object == null) {
            object = this.discountView = (TuxTextView)this.findViewById(R.id.g5c);
        }
        return (TuxTextView)object;
    }

    public final TuxTextView getEcmOriginPriceFromXml() {
        Object object = this.originPriceView;
        if (object == null) {
            object = this.originPriceView = (TuxTextView)this.findViewById(R.id.g5d);
        }
        return (TuxTextView)object;
    }

    public final TuxTextView getEcmPrefixFromXml() {
        Object object = this.prefixView;
        if (object == null) {
            object = this.prefixView = (TuxTextView)this.findViewById(R.id.g5e);
        }
        return (TuxTextView)object;
    }

    public final TuxTextView getEcmSalePriceFromXml() {
        Object object = this.salePriceView;
        if (object == null) {
            object = this.salePriceView = (TuxTextView)this.findViewById(R.id.g5f);
        }
        return (TuxTextView)object;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are attached. The getters find nothing until a child
        // carrying their ids is in this view's tree.
        ViewUtils.inflate(R.layout.bwu, ViewUtils.getInflater(this.getContext()), this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call has to come first, so that getMeasuredWidth holds this pass's result. A
        // width of zero or less leaves every child as it is.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        if (measuredWidth <= 0) {
            return;
        }
        // index counts children from zero. The index >= 1 test means the first child is never
        // hidden, even when it alone is wider than the row.
        int index = 0;
        int usedWidth = 0;
        Iterator<View> iterator = new ViewGroupSequence(this).iterator();
        do {
            if (!iterator.hasNext()) {
                return;
            }
            int nextIndex = index + 1;
            View view = iterator.next();
            Object object = view.getLayoutParams();
            // Children without margin params count zero margins.
            object = object instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)object : null;
            // Each child is measured against the parent's full specs, not the width still left.
            // Because the total only grows, every child after the first overflow is hidden too: at
            // width 300 with children of 200, 150 and 20, the totals are 200, 350 and 370, so the
            // 20-wide child goes as well.
            this.measureChild(view, widthMeasureSpec, heightMeasureSpec);
            usedWidth += view.getMeasuredWidth() + (object != null ? ((ViewGroup.MarginLayoutParams)object).leftMargin : 0) + (object != null ? ((ViewGroup.MarginLayoutParams)object).rightMargin : 0);
            // Hide every child after the first that no longer fits into the measured width
            if (usedWidth > measuredWidth && index >= 1) {
                // Nothing here makes a child visible again, so a hidden child
                // stays hidden on later, wider passes. For example, at width 300 with children of
                // 120, 100 and 90, the totals are 120, 220 and 310, so only the third is hidden.
                ViewUtils.setVisibility(View.GONE, view);
            }
            index = nextIndex;
        } while (true);
    }

    /**
     * Passing null here makes the matching getter search by id again on its next call.
     */
    public final void setEcmDiscountFromXml(TuxTextView tuxTextView) {
        this.discountView = tuxTextView;
    }

    public final void setEcmOriginPriceFromXml(TuxTextView tuxTextView) {
        this.originPriceView = tuxTextView;
    }

    public final void setEcmPrefixFromXml(TuxTextView tuxTextView) {
        this.prefixView = tuxTextView;
    }

    public final void setEcmSalePriceFromXml(TuxTextView tuxTextView) {
        this.salePriceView = tuxTextView;
    }
}
