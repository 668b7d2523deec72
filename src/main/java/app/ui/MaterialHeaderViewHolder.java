/*
 * View holder for a header row; it keeps the row's root view and looks up its title text view
 * once, at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * ViewHolder holding a title text view.
 */
public final class MaterialHeaderViewHolder extends CardViewHolder2 {
    public static final int VIEW_TYPE;
    public final View headerView;
    public final TuxTextView titleView;

    static {
        // Header rows use view type 0. Because the value is assigned in a static block, it is not
        // a compile-time constant and is not inlined into callers.
        VIEW_TYPE = 0;
    }

    public MaterialHeaderViewHolder(View view) {
        super(view);
        this.headerView = view;
        this.titleView = view.findViewById(R.id.d84);
    }
}
