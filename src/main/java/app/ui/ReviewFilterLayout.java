package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ecommerce.clicks.SelectionClickListener;

/**
 * Flow-layout-based filter tag list for the review page,
 * showing "{name} {countStr}" for each filter item.
 */
public final class ReviewFilterLayout extends FrameLayout {

    public static final int DEFAULT_MODE = 0;

    public final TagFlowLayout flow;
    public Function2<? super Integer, ? super ReviewFilterStruct, Unit> listener;

    public ReviewFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TagFlowLayout flowLayout = new TagFlowLayout(context, null, 6);
        // -1 is MATCH_PARENT, so the flow fills this frame.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        ViewUtils5.setMatchParent(flowLayout, lp);
        flowLayout.setGravity(-1);
        this.flow = flowLayout;
        addView(this.flow);
    }

    /**
     * Binds filter items to the flow layout once, while it is still empty.
     * With hasCustomView the renderer creates each view, falling back to the
     * default chip when it returns null; otherwise the default chip is used.
     * Each view gets a click listener bound to its index.
     */
    public final void bindFilters(List<ReviewFilterStruct> filters, FilterSelectionState2<ReviewFilterStruct, TuxTextView> renderer, boolean hasCustomView) {
        // Binding happens only while the flow has no children. A later call with new filters does
        // nothing unless the children are removed first.
        if (this.flow.getChildCount() != 0)
            return;
        ViewUtils5.clearChildren(this.flow);
        int idx = 0;
        for (Object item : filters) {
            int pos = idx++;
            // idx wraps negative past Integer.MAX_VALUE items. That is reported as an index
            // overflow and stops binding.
            if (pos < 0) {
                ListUtils16.throwIndexOverflow();
                return;
            }
            ReviewFilterStruct filterStruct = (ReviewFilterStruct) item;
            TuxTextView view;
            if (hasCustomView) {
                Context ctx = getContext();
                view = renderer.createView(ctx, filterStruct);
                if (view == null)
                    view = ReviewFilterViews.createFilterChip(getContext(), filterStruct);
            } else
                view = ReviewFilterViews.createFilterChip(getContext(), filterStruct);
            // The listener captures pos, the item's position in filters.
            ViewUtils5.setClickListener(new SelectionClickListener(this, pos, 0), view);
            this.flow.addView(view);
        }
    }

    public final TagFlowLayout getFlow() {
        return this.flow;
    }

    /**
     * Unchecked cast of the stored listener. It may be null.
     */
    public final Function2<Integer, ReviewFilterStruct, Unit> getListener() {
        return (Function2<Integer, ReviewFilterStruct, Unit>) this.listener;
    }

    public final void setListener(Function2<? super Integer, ? super ReviewFilterStruct, Unit> listener) {
        this.listener = listener;
    }

    /**
     * Same effect as setListener. Both write the one listener field.
     */
    public final void setOnSelectedChangeListener(Function2<? super Integer, ? super ReviewFilterStruct, Unit> listener) {
        this.listener = listener;
    }
}
