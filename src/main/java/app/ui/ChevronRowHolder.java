/*
 * Looks up the views of a row with a leading icon, a title, an accessory icon and a chevron, and
 * adjusts them once at construction from flags read from FeatureFlags94 and FeedbackPromptHelper.
 * The adjustments happen only in the constructor, so a flag that changes later affects only rows
 * created afterwards.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChevronRowHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final TuxIconView chevronIcon;
    public final TuxIconView accessoryIcon;
    public final TuxIconView leadingIcon;
    public final TuxTextView titleView;

    public ChevronRowHolder(View view) {
        super(view);
        this.container = (ConstraintLayout) view.findViewById(R.id.kme);
        this.leadingIcon = (TuxIconView) view.findViewById(R.id.jl5);
        TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.z7c);
        // With the alternate flag on, the title uses font 61 and gets equal start and end margins
        // computed from 10 through DpConverter2.dpToPx and DimensionUtils2.toPixels.
        if (FeatureFlags94.isEnabledAlt()) {
            tuxTextView.setTuxFont(61);
            DimensionUtils.setStartMargin(
                    DimensionUtils2.toPixels(DpConverter2.dpToPx(10)),
                    tuxTextView
            );
            DimensionUtils.setEndMargin(
                    DimensionUtils2.toPixels(DpConverter2.dpToPx(10)),
                    tuxTextView
            );
        }
        this.titleView = tuxTextView;
        TuxIconView tuxIconView = (TuxIconView) view.findViewById(R.id.jmt);
        // The accessory icon is tinted with attribute e5 only when the prompt is enabled;
        // otherwise no tint is set here.
        if (FeedbackPromptHelper.isPromptEnabled()) {
            tuxIconView.setTintColorRes(R.attr.e5);
        }
        this.accessoryIcon = tuxIconView;
        TuxIconView tuxIconView2 = (TuxIconView) view.findViewById(R.id.jor);
        // Styles 2 and 3 swap in the slim chevron, size it from 8 wide by 16 high and give it a
        // top margin computed from 6.
        if (FeedbackPromptHelper.getStyle() == 2 || FeedbackPromptHelper.getStyle() == 3) {
            tuxIconView2.setIconRes(R.raw.icon_chevron_right_slim_ltr);
            tuxIconView2.getLayoutParams().width = DimensionUtils2.toPixels(
                    DpConverter2.dpToPx(8)
            );
            tuxIconView2.getLayoutParams().height = DimensionUtils2.toPixels(
                    DpConverter2.dpToPx(16)
            );
            DimensionUtils.setTopMargin(
                    DimensionUtils2.toPixels(DpConverter2.dpToPx(6)),
                    tuxIconView2
            );
        }
        this.chevronIcon = tuxIconView2;
    }
}
