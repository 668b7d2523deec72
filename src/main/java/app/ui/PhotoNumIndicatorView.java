/*
 * Horizontal row of three text views showing a "current / total" photo count, with text and shadow
 * colors taken from the theme. setCurrentNum and setTotalNum replace the numbers' text; the
 * current number starts as "1" and the total starts empty. setHolderSelected only stores a flag.
 * That flag is read when visibility changes: if DebugFlag4 is enabled, each change posts a
 * PhotoIndicatorVisibilityEvent carrying whether the view is now visible and the stored flag.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PhotoNumIndicatorView extends LinearLayout {

    public boolean holderSelected;
    public final TuxTextView currentNumView;
    public final TuxTextView totalNumView;

    /**
     * Delegates with no attributes and style 0.
     */
    public PhotoNumIndicatorView(Context context) {
        this(context, null, 0);
    }

    public PhotoNumIndicatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PhotoNumIndicatorView(Context context, AttributeSet attributeSet, int i) {
        // The style argument i is ignored; the superclass always receives 0.
        super(context, attributeSet, 0);
        // 17 is Gravity.CENTER, which centers the three children in the row.
        setGravity(17);
        setOrientation(HORIZONTAL);
        // Theme colors fall back to 0 when the context or the attribute is missing.
        int shadowColor = 0;
        int textColor = 0;
        if (context != null) {
            Integer resolvedShadowColor = ThemeAttrUtils.resolveColor(R.attr.bo, context);
            if (resolvedShadowColor != null) {
                shadowColor = resolvedShadowColor;
            }
            Integer resolvedTextColor = ThemeAttrUtils.resolveColor(R.attr.ys, context);
            if (resolvedTextColor != null) {
                textColor = resolvedTextColor;
            }
        }
        // Each label uses font 71, text size 12, centered text, the resolved text color, and a
        // shadow of radius 2 offset 2 downward in the resolved shadow color.
        TuxTextView textView = new TuxTextView(getContext(), null, 6, 0);
        TuxTextView tuxTextView = textView;
        tuxTextView.setTuxFont(71);
        tuxTextView.setGravity(17);
        tuxTextView.setTextColor(textColor);
        tuxTextView.setTextSize(12.0f);
        tuxTextView.setText("1");
        tuxTextView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        this.currentNumView = textView;
        textView = new TuxTextView(getContext(), null, 6, 0);
        tuxTextView = textView;
        tuxTextView.setTuxFont(71);
        tuxTextView.setGravity(17);
        tuxTextView.setTextColor(textColor);
        tuxTextView.setTextSize(12.0f);
        tuxTextView.setText(" / ");
        tuxTextView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        // The separator is kept only as a local, so its " / " text is never changed after
        // construction.
        TuxTextView separatorView = textView;
        textView = new TuxTextView(getContext(), null, 6, 0);
        tuxTextView = textView;
        tuxTextView.setTuxFont(71);
        tuxTextView.setGravity(17);
        tuxTextView.setTextColor(textColor);
        tuxTextView.setTextSize(12.0f);
        tuxTextView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        this.totalNumView = textView;
        // Added in this order to form current, separator, total.
        addView(this.currentNumView);
        addView(separatorView);
        addView(this.totalNumView);
    }

    public final void setCurrentNum(int i) {
        this.currentNumView.setText(String.valueOf(i));
    }

    public final void setHolderSelected(boolean z) {
        this.holderSelected = z;
    }

    public final void setTotalNum(int i) {
        this.totalNumView.setText(String.valueOf(i));
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        // i == 0 is View.VISIBLE, so the event's first value is true only for VISIBLE; INVISIBLE
        // and GONE both give false.
        super.onVisibilityChanged(view, i);
        if (DebugFlag4.isEnabled()) {
            PhotoIndicatorVisibilityEvent event = new PhotoIndicatorVisibilityEvent(i == 0, this.holderSelected);
            EventBus2.post(event);
        }
    }
}
