/*
 * Animator listener that changes the height of a container, and of the card root's optional
 * extraContainer, from startOffset by a fraction of distance. It holds the card root's
 * fadeInProgress flag true while updates arrive. At the end both views return to wrap-content
 * height, the flag is cleared and the card root's animating flag is turned off.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardRootAssem;

public final class OnlinePovFadeTransition implements ValueAnimatorListener {
    public final SearchOnlinePovCardRootAssem cardRoot;
    public final int startOffset;
    public final int distance;
    public final ViewGroup container;

    public OnlinePovFadeTransition(int startOffset, int i, ViewGroup viewGroup, SearchOnlinePovCardRootAssem searchOnlinePovCardRootAssem) {
        this.cardRoot = searchOnlinePovCardRootAssem;
        this.startOffset = startOffset;
        this.distance = i;
        this.container = viewGroup;
    }

    @Override
    public final void onAnimationUpdate(AnimatedFraction valueAnim) {
        // The flag is set on every frame, so it stays true from the first update until
        // onAnimationEnd resets it.
        this.cardRoot.fadeInProgress = true;
        float value = valueAnim.getValue();
        // Example: startOffset 0, distance 480 and value 0.25 give a height of 120; the int cast
        // truncates any remainder.
        int fraction = this.startOffset + ((int) (((float) this.distance) * value));
        ViewSizeUtils.setHeightNew(fraction, this.container);
        // extraContainer is read again on every frame and can be null; in that case only the main
        // container is resized.
        ViewGroup extraContainer = this.cardRoot.extraContainer;
        if (extraContainer != null) {
            ViewSizeUtils.setHeightNew(fraction, extraContainer);
        }
    }

    @Override
    public final void onAnimationEnd(AnimatedFraction valueAnimator) {
        this.cardRoot.fadeInProgress = false;
        // -2 equals WRAP_CONTENT, so each view returns to its natural height.
        ViewSizeUtils.setHeightNew(-2, this.container);
        ViewGroup extraContainer = this.cardRoot.extraContainer;
        if (extraContainer != null) {
            ViewSizeUtils.setHeightNew(-2, extraContainer);
        }
        this.cardRoot.setAnimating(false);
    }
}
