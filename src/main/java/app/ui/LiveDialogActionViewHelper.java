/*
 * Applies LiveDialogActionView attributes to an EllipsizingTextView2: text appearance, text
 * colour, horizontal padding, background and auto-size text. Most attributes take effect as soon
 * as they are met in index order. The three auto-size values are collected during the loop and
 * applied once at the end.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.app.R;

public final class LiveDialogActionViewHelper extends StyleableViewHelper<EllipsizingTextView2> {
    public LiveDialogActionViewHelper(EllipsizingTextView2 view) {
        super(view);
    }

    @Override
    public final int[] getStyleableIds() {
        return R.styleable.LiveDialogActionView;
    }

    @Override
    public final void applyAttributes(TypedArray attrs) {
        final int count = attrs.getIndexCount();
        // A value of 0 stands for an auto-size value that is unset or zero; the three are only
        // combined after the loop.
        int minTextSize = 0;
        int maxTextSize = 0;
        int granularity = 0;
        for (int i=0; i < count; i++) {
            int attr = attrs.getIndex(i);
            if (attr == R.styleable.LiveDialogActionView_android_textAppearance) {
                int resid = attrs.getResourceId(attr, 0);
                if (resid != 0) {
                    view.setTextAppearance(resid);
                }
            } else if (attr == R.styleable.LiveDialogActionView_android_textColor) {
                // A null colour list leaves the current text colour in place.
                ColorStateList textColor = ColorAttributes.getColorStateList(view.getContext(), attrs, attr);
                if (textColor != null) {
                    view.setTextColor(textColor);
                }
            } else if (attr == R.styleable.LiveDialogActionView_android_paddingLeft) {
                int paddingLeft = attrs.getDimensionPixelSize(attr, 0);
                // The other horizontal side is taken from the view's current padding, so left and
                // right can arrive in either order without erasing each other; top and bottom are
                // reset to 0 each time.
                view.setPadding(paddingLeft, 0, view.getPaddingRight(), 0);
            } else if (attr == R.styleable.LiveDialogActionView_android_paddingRight) {
                int paddingRight = attrs.getDimensionPixelSize(attr, 0);
                view.setPadding(view.getPaddingLeft(), 0, paddingRight, 0);
            } else if (attr == R.styleable.LiveDialogActionView_android_background) {
                Drawable background = attrs.getDrawable(attr);
                // The drawable is set even when null, which clears any earlier background.
                view.setBackground(background);
            } else if (attr == R.styleable.LiveDialogActionView_autoSizeMinTextSize) {
                minTextSize = attrs.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.LiveDialogActionView_autoSizeMaxTextSize) {
                maxTextSize = attrs.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.LiveDialogActionView_autoSizeStepGranularity) {
                granularity = attrs.getDimensionPixelSize(attr, 0);
            }
        }
        // All three values must be positive. For example, min 12px, max 20px and granularity 0
        // skips this call, so auto-size stays in whatever state the view already had.
        if (minTextSize > 0 && maxTextSize > 0 && granularity > 0) {
            TextViewUtils6.setAutoSizeText(view, minTextSize, maxTextSize, granularity, 0);
        }
    }
}
