/*
 * Horizontal row, vertically centered, that holds one fixed single-line label taken from a string
 * resource; hasMarqueeText reports false because the label never scrolls.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class EndTextLinearLayout extends LinearLayout implements Toggleable3 {
    @Override // app.ui.Toggleable3
    public final boolean hasMarqueeText() {
        return false;
    }

    public EndTextLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 16 is Gravity.CENTER_VERTICAL, which centers the label within the row's height.
        setGravity(16);
        ScalableTextView2 scalableTextView2 = new ScalableTextView2(context, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // The 12 dp gap goes on the start side: the right margin in right-to-left layouts and the
        // left margin otherwise.
        if (DisplayUtils3.isRtl()) {
            layoutParams.rightMargin = (int) DisplayUtils3.dpToPx(12);
        } else {
            layoutParams.leftMargin = (int) DisplayUtils3.dpToPx(12);
        }
        scalableTextView2.setTextSize(14.0f);
        scalableTextView2.setSingleLine();
        // The typeface is built from the size just set, 14.
        scalableTextView2.setTypeface(TextStyleHelper.createTypeface(scalableTextView2.getTextSize(), 500, context));
        Context context2 = scalableTextView2.getContext();
        // The color is set only when the theme attribute resolves; otherwise the text keeps its
        // default color.
        if (context2 != null) {
            Integer resolveAttrColor = ThemeAttrResolver2.resolveAttrColor(R.attr.e5, context2);
            if (resolveAttrColor != null) {
                scalableTextView2.setTextColor(resolveAttrColor.intValue());
            }
        }
        scalableTextView2.setText(context.getResources().getString(R.string.nf5));
        addView(scalableTextView2, layoutParams);
    }
}
