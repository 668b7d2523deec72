/*
 * A padded badge whose text size and padding grow or shrink together with one scale factor. The
 * constructor inflates the badge layout into itself, finds the padded container and the text view,
 * and gives the text a translucent drop shadow and a custom typeface. setScale then derives both
 * the text size and the padding from that factor.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class BadgeFrameLayout extends FrameLayout implements ScalableView {
    /**
     * The padding at a scale of 1, already converted from 20 dp to pixels.
     */
    public final float baseSize = ViewUtils.dpToPx(20);
    public final FrameLayout fl;
    public final TextView textView;

    public BadgeFrameLayout(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.d5x, this, true);
        View findViewById = findViewById(R.id.hwp);
        FrameLayout frameLayout = (FrameLayout) findViewById;
        this.fl = frameLayout;
        TextView textView = (TextView) findViewById(R.id.zr6);
        this.textView = textView;
        if (textView != null) {
            // The shadow color is black with an alpha of 102 out of 255, about 40% opaque.
            textView.setShadowLayer(4.0f, ViewUtils.dpToPx(0), ViewUtils.dpToPx(1), Color.argb(DimensionUtils2.roundToInt(102.0f), 0, 0, 0));
            textView.setTypeface(TypefaceFactory2.createTypeface(0.0f, 500, 0.0f, 0.0f, null, 0.0f, 0, null, 253));
        }
    }

    public final FrameLayout getFl() {
        return this.fl;
    }

    public final TextView getTv() {
        return this.textView;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setScale(float f) {
        TextView textView = this.textView;
        if (textView != null) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. A scale of 0.5 gives 12 dp text and padding
            // of baseSize times 0.5, which is 10 dp in pixels on all four sides.
            textView.setTextSize(1, 24.0f * f);
        }
        int roundToInt = DimensionUtils2.roundToInt(this.baseSize * f);
        FrameLayout frameLayout = this.fl;
        if (frameLayout != null) {
            RtlUtils4.setPadding(frameLayout, roundToInt, roundToInt, roundToInt, roundToInt, 16);
        }
    }
}
