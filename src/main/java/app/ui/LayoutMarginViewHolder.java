/*
 * Row holder that, when constructed, may move the top and bottom margins of its inner LinearLayout
 * using dimension resources, and then writes the params back. The left and right margins never
 * change.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutMarginViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public LayoutMarginViewHolder(View view) {
        super(view);
        this.rootView = view;
        int topMargin = view.getContext().getResources().getDimensionPixelSize(R.dimen.h4);
        int bottomMargin = view.getContext().getResources().getDimensionPixelSize(R.dimen.gz);
        int defaultBottomMargin = view.getContext().getResources().getDimensionPixelSize(R.dimen.h0);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.p5a);
        // Stays null when the LinearLayout is absent, and the instanceof test below then skips all
        // margin work.
        ViewGroup.LayoutParams layoutParams = null;
        if (layout != null) {
            layoutParams = layout.getLayoutParams();
        }
        // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds. Any other param
        // type is left untouched.
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Left and right margins keep their values. Top and bottom change only with the
            // experiment on, and the flag picks which bottom margin is used.
            if (LoginExperiment.isMarginAdjustEnabled()) {
                if (FeatureFlags.isNewLayout) {
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, topMargin,
                            marginLayoutParams.rightMargin, bottomMargin);
                } else {
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, topMargin,
                            marginLayoutParams.rightMargin, defaultBottomMargin);
                }
            }
            // Applied even when the experiment is off, in which case the margins written back are
            // unchanged.
            ViewUtils.applyLayoutParams(layout, marginLayoutParams);
        }
    }
}
