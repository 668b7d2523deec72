/*
 * Builds two views for an action row: fixed-width spacers and inflated action tiles.
 * createActionView inflates a layout, then looks up its frame, icon and text by id and sets each
 * one only if it is found. The icon gets a 26 dp tinted glyph, the frame a 14 dp rounded
 * background from the given color attribute plus the click action, and the text the label. The
 * inflated root is returned, not the frame.
 */
package app.ui;

import app.listeners.FunctionClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddYoursViewFactory {

    public static View createSpacer(Context context, boolean isComplex, boolean isLarge) {
        View spacer = new View(context);
        // Width is 6 dp when large, otherwise 13 dp if complex or 12 dp; isLarge wins when both
        // are set. Height -1 is MATCH_PARENT.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                DimensionUtils2.dimenPx(DpConverter2.dpToPx(
                        isLarge ? 6 : (isComplex ? 13 : 12))),
                -1
        );
        ViewUtils5.applyViewParams(spacer, lp);
        return spacer;
    }

    public static View createActionView(Context context, int iconRes, int bgColorAttr, int labelRes, Function0<Unit> onClick) {
        // Inflated with no parent, so the returned root is not attached anywhere yet.
        View root = View.inflate(context, R.layout.cdn, null);

        // Find views by ID
        int rootId = R.id.xjz;
        FrameLayout frameLayout = root.findViewById(rootId);
        int iconViewId = R.id.xk0;
        TuxIconView iconView = root.findViewById(iconViewId);
        int textViewId = R.id.xk1;
        TuxTextView textView = root.findViewById(textViewId);

        if (textView != null) {
            // Sets 10 as the smallest text size allowed for the label.
            textView.setMinTextSize(10.0f);
        }

        if (iconView != null) {
            iconView.setIconRes(iconRes);
            iconView.setTintColorRes(R.attr.e5);
            int iconSizePx = DimensionUtils2.dimenPx(DpConverter2.dpToPx(26));
            iconView.setIconWidth(iconSizePx);
            iconView.setIconHeight(iconSizePx);
            // Redraws after the icon size changes.
            iconView.invalidate();
        }

        if (frameLayout != null) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.backgroundAttr = bgColorAttr;
            builder.cornerRadius = DpConverter2.dpToPx(14);
            Drawable drawable = builder.build(context);
            frameLayout.setBackground(drawable);
        }

        if (textView != null) {
            textView.setText(labelRes);
        }

        if (frameLayout != null) {
            // Only taps on the frame, not on the whole root, run onClick.
            FunctionClickListener clickListener = new FunctionClickListener(onClick, 54);
            ViewUtils5.setClickAction(frameLayout, clickListener);
        }

        return root;
    }
}
