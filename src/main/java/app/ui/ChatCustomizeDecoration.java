/*
 * RecyclerView decoration that restyles each item by comparing its adapter position with the view
 * model's selected index, leaving outRect untouched and drawing nothing. Every offsets pass binds
 * a click listener carrying the position, then gives the selected item a rounded, stroked
 * background and a themed label chip, while unselected items get no background and a plainer chip.
 * Because the styling lives in getItemOffsets, it reruns whenever layout asks for offsets.
 */
package app.ui;

import Y.ACListenerS57S0201000_27;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ChatCustomizeScreenViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChatCustomizeDecoration extends ItemSpacingDecoration5 {
    public final ChatCustomizeScreenViewModel viewModel;


    public ChatCustomizeDecoration(ChatCustomizeScreenViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    /**
     * Draws nothing; all visual changes are made on the item views themselves.
     */
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // This is NO_POSITION (-1) for a view not bound to the adapter; such a view counts as
        // selected only if selectedIndex is also -1.
        int itemPos = parent.getChildAdapterPosition(view);
        // The listener is bound on every pass, so the click handler gets the current position and
        // parent together with this decoration.
        ViewUtils5.bindClickListener(new ACListenerS57S0201000_27(this, itemPos, parent, 3), view);
        boolean selected = itemPos == ((BubbleStyleState) this.viewModel.getState()).selectedIndex;
        Drawable drawable = null;
        if (selected) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.cornerRadius = DpConverter2.dp(14);
            gradientDrawableBuilder.defaultColor = ViewHelper3.resolveThemeColor(R.attr.zc);
            gradientDrawableBuilder.strokeColor = ViewHelper3.resolveThemeColor(R.attr.a0r);
            // Only the stroke width goes through toPixels; the corner radii use the dp result
            // directly.
            gradientDrawableBuilder.strokeWidth = DimensionUtils2.toPixels(DpConverter2.dp(1.5d));
            drawable = gradientDrawableBuilder.build(view.getContext());
        }
        // This runs in both cases: null clears a highlight left on a recycled view that is no
        // longer selected.
        view.setBackground(drawable);
        TextView textView = (TextView) view.findViewById(R.id.lm5);
        // Items without the lm5 view get only the item background change.
        if (textView != null) {
            // Unselected label gets uniform 4dp corners; returning here skips the selected styling
            // below.
            if (!selected) {
                textView.setTextColor(ViewHelper3.resolveThemeColor(R.attr.a0u));
                GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
                gradientDrawableBuilder2.cornerRadius = DpConverter2.dp(4);
                gradientDrawableBuilder2.defaultColor = ViewHelper3.resolveThemeColor(R.attr.a0m);
                textView.setBackground(gradientDrawableBuilder2.build(view.getContext()));
                return;
            }
            textView.setTextColor(ViewHelper3.resolveThemeColor(R.attr.zy));
            GradientDrawableBuilder gradientDrawableBuilder3 = new GradientDrawableBuilder();
            // The selected label rounds only its left corners, 14dp at the top and 4dp at the
            // bottom.
            gradientDrawableBuilder3.topLeftRadius = DpConverter2.dp(14);
            gradientDrawableBuilder3.bottomLeftRadius = DpConverter2.dp(4);
            gradientDrawableBuilder3.defaultColor = ViewHelper3.resolveThemeColor(R.attr.z_);
            textView.setBackground(gradientDrawableBuilder3.build(view.getContext()));
        }
    }
}
