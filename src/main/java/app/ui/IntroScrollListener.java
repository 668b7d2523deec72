/*
 * Scroll listener that shows the intro fragment's close-icon background only once scrolling passes
 * a threshold.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.tux.sheet.intro.TuxIntroFragment;

public final class IntroScrollListener implements ScrollListener7 {
    public final TuxIntroFragment fragment;
    public final int threshold;

    public IntroScrollListener(TuxIntroFragment tuxIntroFragment, int i) {
        this.fragment = tuxIntroFragment;
        this.threshold = i;
    }

    @Override // X.ScrollListener7
    public final void onScrolled(CountDownTipView countDownTipView, int i, int i2, int i3, int i4) {
        Drawable drawable = this.fragment.closeIconBackground;
        if (drawable != null) {
            // Alpha is all or nothing: fully opaque when the second offset exceeds the threshold,
            // and fully transparent otherwise, including at exactly the threshold.
            drawable.setAlpha(i2 > this.threshold ? 255 : 0);
        }
    }
}
