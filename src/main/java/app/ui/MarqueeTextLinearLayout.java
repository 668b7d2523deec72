/*
 * Horizontal row, vertically centered, with one single-line text that scrolls as a marquee. The
 * text starts as a string resource and can be replaced through setText, and hasMarqueeText reports
 * true.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class MarqueeTextLinearLayout extends LinearLayout implements Toggleable3 {
    public final ScalableTextView2 marqueeText;

    @Override // app.ui.Toggleable3
    public final boolean hasMarqueeText() {
        return true;
    }

    public MarqueeTextLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setGravity(16);
        this.marqueeText = new ScalableTextView2(context, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // The 12 dp gap goes on the start side: the right margin in right-to-left layouts and the
        // left margin otherwise.
        if (DisplayUtils3.isRtl()) {
            layoutParams.rightMargin = (int) DisplayUtils3.dpToPx(12);
        } else {
            layoutParams.leftMargin = (int) DisplayUtils3.dpToPx(12);
        }
        this.marqueeText.setTextSize(14.0f);
        this.marqueeText.setSingleLine();
        this.marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat forever.
        this.marqueeText.setMarqueeRepeatLimit(-1);
        // A TextView marquee only animates while the view is focused or selected, so the text is
        // made focusable.
        this.marqueeText.setFocusable(true);
        this.marqueeText.setFocusableInTouchMode(true);
        this.marqueeText.setTypeface(TextStyleHelper.createTypeface(this.marqueeText.getTextSize(), 500, context));
        this.marqueeText.setTextColor(getResources().getColor(R.color.bc));
        this.marqueeText.setText(context.getResources().getString(R.string.o11));
        addView(this.marqueeText, layoutParams);
    }

    /**
     * Replaces only the shown string; the marquee settings stay in place.
     */
    public final void setText(String str) {
        this.marqueeText.setText(str);
    }
}
