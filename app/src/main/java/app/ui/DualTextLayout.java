/*
 * Relative layout holding title and subtitle text views, plus a helper that measures how wide a
 * text view's content is.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DualTextLayout extends RelativeLayout {
    public TextView subtitleView;
    public TextView titleView;

    public DualTextLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public static Float measureTextWidth(TextView textView) {
        if (textView == null) {
            return null;
        }
        Paint paint = textView.getPaint();
        if (paint == null) {
            return null;
        }
        // Painted text width plus left and right padding; 80 px of text with 8 px on each side
        // gives 96. A null view or paint gives null.
        return Float.valueOf(paint.measureText(textView.getText().toString()) + textView.getPaddingLeft() + textView.getPaddingRight());
    }
}
