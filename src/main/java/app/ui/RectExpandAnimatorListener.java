/*
 * Animates the player rectangle outward from the owner's panelRect. On each frame it adds each
 * side's delta scaled by the animated fraction, turns the edges into left, top, width and height,
 * and applies them to the player and, when present, to the owner's preview view.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class RectExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CutoutPanelController owner;
    public final int leftDelta;
    public final int topDelta;
    public final int rightDelta;
    public final int bottomDelta;
    public final EditorContext2 editorContext;

    public RectExpandAnimatorListener(CutoutPanelController controller, int i, int i2, int i3, int i4, EditorContext2 context) {
        owner = controller;
        leftDelta = i;
        topDelta = i2;
        rightDelta = i3;
        bottomDelta = i4;
        editorContext = context;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // For example, a panelRect.left of 100, a leftDelta of 20 and a fraction of 0.5 give a
        // left of 110; at fraction 1 each side reaches panelRect plus its delta.
        float f = ((float) owner.panelRect.left) + (((float) leftDelta) * animatedFraction);
        float f2 = ((float) owner.panelRect.top) + (((float) topDelta) * animatedFraction);
        float f3 = ((float) owner.panelRect.right) + (((float) rightDelta) * animatedFraction);
        float f4 = ((float) owner.panelRect.bottom) + (((float) bottomDelta) * animatedFraction);
        float f5 = f3 - f;
        float f6 = f4 - f2;
        editorContext.getPlayer().setPlayerRect(f, f2, f5, f6, null);
        ClipPreviewView previewView = owner.previewView;
        if (previewView != null) {
            // The preview's top is shifted up by offsetY, and the float edges are truncated toward
            // zero.
            previewView.setBounds((int) f, (int) (f2 - ((float) owner.offsetY)), (int) f5, (int) f6);
        }
    }
}
