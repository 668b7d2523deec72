/*
 * Finishes a header pop text animation. When the animation ends, it passes the value 4 to
 * ViewUtils5.setVisibility for the layout and restores the given translationY. It then flips the
 * assem's bubbleState and stores finalVisibility in its lastScrollIndex.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.poi.detail.container.navbar.popup.PoiHeaderPopTextAssem;

public final class HeaderPopAnimatorListener extends AnimatorListenerAdapter {
    public final LinearLayout layout;
    public final float translationY;
    public final PoiHeaderPopTextAssem assem;
    public final int finalVisibility;

    @Override
    public void onAnimationEnd(Animator animation) {
        LinearLayout view = this.layout;
        // A null layout skips both view updates, but the assem state below still changes.
        if (view != null) {
            ViewUtils5.setVisibility(4, view);
        }

        view = this.layout;
        if (view != null) {
            ViewUtils5.setTranslationY(view, this.translationY);
        }

        // The state becomes 1 minus itself, so 0 becomes 1 and 1 becomes 0.
        this.assem.bubbleState = 1 - this.assem.bubbleState;
        this.assem.lastScrollIndex = this.finalVisibility;
    }

    public HeaderPopAnimatorListener(LinearLayout layout, float translationY, PoiHeaderPopTextAssem assem, int finalVisibility) {
        super();
        this.layout = layout;
        this.translationY = translationY;
        this.assem = assem;
        this.finalVisibility = finalVisibility;
    }
}
