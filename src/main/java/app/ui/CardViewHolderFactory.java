/*
 * Creates view holders for a grid. View type 2000 gets a material header inflated from
 * R.layout.d00; every other type gets an OnThisDayMediaViewHolder from R.layout.d02, wired to both
 * callbacks.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardViewHolderFactory {
    public static CardViewHolder createViewHolder(ViewGroup viewGroup, int i, Function1 function1, Function2 function2) {
        if (i == 2000) {
            int viewType = MaterialHeaderViewHolder.VIEW_TYPE;
            View view = ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.d00, viewGroup, false);
            // Only params of the full-span type are changed; any other params type is left as it
            // is.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // the header spans the full width of the grid
            if (layoutParams instanceof FullSpanLayoutParams) {
                ((FullSpanLayoutParams) layoutParams).fullSpan = true;
            }
            return new MaterialHeaderViewHolder(view);
        }
        // Any view type other than 2000, including negative ones, falls through to here; the
        // trailing true is passed to the holder unchanged.
        return new OnThisDayMediaViewHolder(ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.d02, viewGroup, false), function1, function2, true);
    }
}
