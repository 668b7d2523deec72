/*
 * Switches an item view between two looks. addDotBackground builds a 6dp tinted dot view with id
 * R.id.bd6 and adds it to the group found under R.id.ouq, then tints the item background and sets
 * its alpha to 20. applyBackground finds that dot by the same id, removes it and sets a themed
 * background at alpha 255. Removal therefore depends on addDotBackground having given the dot that
 * id. Only ConstraintLayout and RelativeLayout groups get a positioned dot; any other group gets
 * plain params with no margins.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Helper class for handling item background and dot background operations.
 */
public final class ItemBackgroundHelper {
    public static final int UNSET_VALUE = 0;

    /**
     * Returns before changing anything when the group or the dot is missing, so calling this on an
     * item that was never decorated has no effect.
     */
    public static void applyBackground(View itemView) {
        final ViewGroup nestedStickerActionGroup = itemView.findViewById(R.id.ouq);
        if (nestedStickerActionGroup == null) {
            return;
        }
        final View dotBackgroundView = nestedStickerActionGroup.findViewById(R.id.bd6);
        if (dotBackgroundView == null) {
            return;
        }
        ViewUtils5.removeView(dotBackgroundView, nestedStickerActionGroup);
        Integer backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.bw, itemView.getContext());
        if (backgroundColor != null) {
            itemView.setBackgroundColor(backgroundColor);
        }
        // Alpha 255 makes the background fully opaque again, undoing the 20 set by
        // addDotBackground.
        itemView.getBackground().setAlpha(255);
    }

    public static void addDotBackground(View itemView) {
        // When ExperimentGate27.isEnabled() is true, no dot is added and the background is not
        // touched.
        if (ExperimentGate27.isEnabled()) {
            return;
        }

        Context context = itemView.getContext();
        ViewGroup nestedStickerActionGroup = itemView.findViewById(R.id.ouq);

        // The 6dp size is converted to pixels and truncated to an int, then used for both width
        // and height.
        int dotBackgroundSize = (int) DimensionConverter2.dpToPx(6f, context);
        ViewGroup.LayoutParams layoutParams;
        View targetMarginView = itemView.findViewById(R.id.otq);
        // The dot is aligned against one target view, chosen by three rules. The default is
        // R.id.otq. For a NestedGroupLayout group, it becomes R.id.ott inside R.id.ou1, or null
        // when R.id.ou1 is absent. Then a visible R.id.otu replaces either choice with its parent
        // view. The last rule that matches wins.
        if (nestedStickerActionGroup instanceof NestedGroupLayout) {
            View emotionLayout = itemView.findViewById(R.id.ou1);
            if (emotionLayout != null) {
                targetMarginView = emotionLayout.findViewById(R.id.ott);
            } else {
                targetMarginView = null;
            }
        }
        View emojiStickerLabelLayout = itemView.findViewById(R.id.otu);
        if (emojiStickerLabelLayout != null && emojiStickerLabelLayout.getVisibility() == View.VISIBLE) {
            ViewParent parent = emojiStickerLabelLayout.getParent();
            if (parent instanceof View) {
                targetMarginView = (View) parent;
            } else {
                targetMarginView = null;
            }
        }
        // The params type follows the group's type, because only these two types receive the start
        // and top margins below.
        if (nestedStickerActionGroup instanceof ConstraintLayout) {
            layoutParams = new ConstraintLayoutParams(dotBackgroundSize, dotBackgroundSize);
        } else if (nestedStickerActionGroup instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(dotBackgroundSize, dotBackgroundSize);
        } else {
            layoutParams = new ViewGroup.LayoutParams(dotBackgroundSize, dotBackgroundSize);
        }
        if (nestedStickerActionGroup != null) {
            int marginStart = (int) DimensionConverter2.dpToPx(4f, context);
            // Centre the 6dp dot on a 10dp line, relative to the group's top padding.
            int marginTop = (int) DimensionConverter2.dpToPx(10 - (int) 6f / 2, context)
                    - nestedStickerActionGroup.getPaddingTop();
            ViewGroup.LayoutParams targetParams;
            int targetHeight;
            // The target's height param is used directly, so WRAP_CONTENT (-2) adds -1 and
            // MATCH_PARENT (-1) adds 0 after the integer halving below. A missing target or
            // missing params adds 0.
            if (targetMarginView != null && (targetParams = targetMarginView.getLayoutParams()) != null) {
                targetHeight = targetParams.height;
            } else {
                targetHeight = UNSET_VALUE;
            }
            // Example: a marginTop of 10px with a 40px target adds 20 for a 30px top margin.
            int verticalMargin = marginTop + targetHeight / 2;
            // Constraint params anchor the dot to the group's start and top edges through the
            // group's id before the margins are applied.
            if (layoutParams instanceof ConstraintLayoutParams) {
                ((ConstraintLayoutParams) layoutParams).startToStart = nestedStickerActionGroup.getId();
                ((ConstraintLayoutParams) layoutParams).topToTop = nestedStickerActionGroup.getId();
                ((ConstraintLayoutParams) layoutParams).setMarginStart(marginStart);
                ((ConstraintLayoutParams) layoutParams).topMargin = verticalMargin;
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).setMarginStart(marginStart);
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = verticalMargin;
            }
        }

        View dotBackgroundView = new View(context);
        dotBackgroundView.setId(R.id.bd6);
        Drawable drawable = ResourceDrawables.getDrawable(context.getResources(), R.drawable.aft, null);
        Integer backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.zi, context);
        if (backgroundColor != null) {
            if (drawable != null) {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                Drawable tintDrawable = drawable.mutate();
                if (tintDrawable != null) {
                    tintDrawable.setTint(backgroundColor);
                }
                dotBackgroundView.setBackground(drawable);
            }
        } else if (drawable != null) {
            dotBackgroundView.setBackground(drawable);
        }
        // The dot is newly created, so the check passes whenever the group exists. Without a
        // group, the dot is built but never attached, while the item background below is still
        // tinted.
        if (nestedStickerActionGroup != null && nestedStickerActionGroup.indexOfChild(dotBackgroundView) == -1) {
            nestedStickerActionGroup.addView(dotBackgroundView, layoutParams);
        }
        backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.zi, itemView.getContext());
        if (backgroundColor != null) {
            itemView.setBackgroundColor(backgroundColor);
        }
        // Alpha 20 out of 255 leaves only a faint tint; applyBackground later resets it to 255.
        itemView.getBackground().setAlpha(20);
    }
}
