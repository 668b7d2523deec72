/*
 * A horizontal row of three shadowed text views that reads "current / total". The constructor
 * resolves a text color and a shadow color from the theme once, creates the views and adds them in
 * that order. setCurrentNum and setTotalNum then only replace the digits and never change
 * visibility. The current number starts as "1" and the total starts empty until setTotalNum is
 * called.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class NumberIndicatorLayout extends LinearLayout {
    public final TuxTextView currentNumView;
    public final TuxTextView totalNumView;

    public NumberIndicatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int shadowColor;
        int textColor;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        // When the context is null or the attribute does not resolve, the color falls back to 0,
        // which is fully transparent. The shadow and the text then do not show.
        if (context != null) {
            Integer resolvedShadowColor = ThemeAttrResolver2.resolveColor(R.attr.bo, context);
            if (resolvedShadowColor != null) {
                shadowColor = resolvedShadowColor.intValue();
            } else {
                shadowColor = 0;
            }
        } else {
            shadowColor = 0;
        }
        if (context != null) {
            Integer resolvedTextColor = ThemeAttrResolver2.resolveColor(R.attr.e5, context);
            if (resolvedTextColor != null) {
                textColor = resolvedTextColor.intValue();
            } else {
                textColor = 0;
            }
        } else {
            textColor = 0;
        }
        // The three views share the same font, 12 sp size, color and shadow, so the row reads as a
        // single string.
        TuxTextView currentView = new TuxTextView(getContext(), null, 6, 0);
        currentView.setTuxFont(71);
        currentView.setGravity(Gravity.CENTER);
        currentView.setTextColor(textColor);
        currentView.setTextSize(12.0f);
        currentView.setText("1");
        // The shadow has a blur radius of 2, no horizontal offset and a 2 px downward offset,
        // applied in the resolved shadow color.
        currentView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        this.currentNumView = currentView;
        TuxTextView separatorView = new TuxTextView(getContext(), null, 6, 0);
        separatorView.setTuxFont(71);
        separatorView.setGravity(Gravity.CENTER);
        separatorView.setTextColor(textColor);
        separatorView.setTextSize(12.0f);
        separatorView.setText(" / ");
        separatorView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        TuxTextView totalView = new TuxTextView(getContext(), null, 6, 0);
        totalView.setTuxFont(71);
        totalView.setGravity(Gravity.CENTER);
        totalView.setTextColor(textColor);
        totalView.setTextSize(12.0f);
        totalView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        this.totalNumView = totalView;
        // The views are added in the order current, separator, total. Changing this order changes
        // the order of the row on screen.
        addView(this.currentNumView);
        addView(separatorView);
        addView(this.totalNumView);
    }

    public final void setCurrentNum(int num) {
        this.currentNumView.setText(String.valueOf(num));
    }

    /**
     * Unlike setCurrentNum, which shows any value, this accepts any int, including 0 or negatives,
     * and writes it as decimal text.
     */
    public final void setTotalNum(int num) {
        this.totalNumView.setText(String.valueOf(num));
    }
}
