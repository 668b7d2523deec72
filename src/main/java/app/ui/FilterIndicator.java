/*
 * Overlay layout holding two text views that FilterIndicatorAction swaps with a sliding
 * cross-fade. Construction inflates the layout and shows both texts fully opaque. slideDistance is
 * the shared horizontal offset, and hideRunnable is taken off the view's callbacks before each
 * switch animation. The three overrides only call super.
 */
package app.ui;

import Y.ARunnableS119S0100000_34;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class FilterIndicator extends RelativeLayout {
    /**
     * 35dp converted to pixels once, when the class loads; used as the slide offset in both
     * directions.
     */
    public static final float slideDistance = DisplayUtils.dpToPxSystem(35.0f);
    /**
     * Removed from this view's callbacks at the start of each switch, so an earlier posted run
     * cannot fire during a new one.
     */
    public final ARunnableS119S0100000_34 hideRunnable = new ARunnableS119S0100000_34(this, 119);
    public TextView leftText;
    public TextView rightText;

    public FilterIndicator(Context context) {
        super(context, null, 0);
        inflate(getContext(), R.layout.fut, this);
        // If either lookup finds nothing, FilterIndicatorAction skips the whole animation.
        this.leftText = (TextView) findViewById(R.id.hl3);
        this.rightText = (TextView) findViewById(R.id.tu8);
        ViewUtils5.setAlpha(1.0f, this.leftText);
        ViewUtils5.setAlpha(1.0f, this.rightText);
        ViewUtils5.setVisibility(this.rightText, 0);
        ViewUtils5.setVisibility(this.leftText, 0);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
    }
}
