/*
 * Animator listener that grows a container in height from startOffset by up to distance while
 * fading it in. When the animation ends, it sets the container to full opacity and wrap-content
 * height, hides the card root's title and action views, and clears the card root's animating flag.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardRootAssem;

public final class OnlinePovCardTransition implements ValueAnimatorListener {
    public final int distance;
    public final ViewGroup container;
    public final SearchOnlinePovCardRootAssem cardRoot;
    public final int startOffset;

    public OnlinePovCardTransition(int startOffset, int i, ViewGroup viewGroup, SearchOnlinePovCardRootAssem searchOnlinePovCardRootAssem) {
        this.startOffset = startOffset;
        this.distance = i;
        this.container = viewGroup;
        this.cardRoot = searchOnlinePovCardRootAssem;
    }

    @Override
    public final void onAnimationUpdate(AnimatedFraction valueAnim) {
        float value = valueAnim.getValue();
        // The height is startOffset plus the truncated fraction of distance: startOffset 100,
        // distance 300 and value 0.5 give 250.
        ViewSizeUtils.setHeightNew(this.startOffset + ((int) (((float) this.distance) * value)), this.container);
        // The container is shown on every frame, so it is visible from the first update onward.
        ViewHelper2.showView(this.container);
        ViewUtils5.setAlpha(this.container, value);
    }

    @Override
    public final void onAnimationEnd(AnimatedFraction valueAnimator) {
        ViewUtils5.setAlpha(this.container, 1.0f);
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so after the animation the container
        // sizes to its content.
        ViewSizeUtils.setHeightNew(-2, this.container);
        ViewHelper2.hideView(this.cardRoot.titleView);
        ViewHelper2.hideView(this.cardRoot.actionView);
        // This runs last, after the final layout is set.
        this.cardRoot.setAnimating(false);
    }
}
