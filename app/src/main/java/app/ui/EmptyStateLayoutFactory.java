package app.ui;

import android.app.Activity;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class EmptyStateLayoutFactory {
    public static final EmptyStateLayoutFactory INSTANCE = new EmptyStateLayoutFactory();

    /**
     * Builds a layout holding one icon pinned to the top and stretched across the parent width.
     */
    public static ConstraintLayout createLayout(Activity context) {
        ConstraintLayout layout = new ConstraintLayout(context);
        ImageView icon = new ImageView(context);
        IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
        drawableBuilder.resId = R.drawable.ri;
        icon.setImageDrawable(drawableBuilder.build(icon.getContext()));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; 0 in the constraints below is
        // the parent id.
        ConstraintLayout.LayoutParams iconLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        iconLp.topToTop = 0;
        iconLp.startToStart = 0;
        iconLp.endToEnd = 0;
        // Margins are given in dp and converted to pixels for the current density.
        iconLp.topMargin = MathKt.roundToInt(DpConverter2.dp(32));
        iconLp.bottomMargin = MathKt.roundToInt(DpConverter2.dp(36));
        iconLp.leftMargin = MathKt.roundToInt(DpConverter2.dp(16));
        iconLp.rightMargin = MathKt.roundToInt(DpConverter2.dp(16));
        ViewUtils5.setLayoutParams(icon, iconLp);
        layout.addView(icon);
        return layout;
    }
}
