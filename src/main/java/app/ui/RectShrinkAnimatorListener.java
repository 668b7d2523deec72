/*
 * Animates the player rectangle from a fixed start Rect. On each frame it subtracts each side's
 * delta scaled by the animated fraction, then applies the resulting left, top, width and height to
 * the player and, if set, to the owner's preview view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class RectShrinkAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The start rectangle is captured at construction, unlike the expand listener, which rereads
     * the owner's panelRect on every frame.
     */
    public final Rect startRect;
    public final int leftDelta;
    public final int topDelta;
    public final int rightDelta;
    public final int bottomDelta;
    public final EditorContext2 editorContext;
    public final CutoutPanelController owner;

    public RectShrinkAnimatorListener(Rect rect, int i, int i2, int i3, int i4, EditorContext2 context, CutoutPanelController controller) {
        startRect = rect;
        leftDelta = i;
        topDelta = i2;
        rightDelta = i3;
        bottomDelta = i4;
        editorContext = context;
        owner = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // For example, a startRect.right of 500, a rightDelta of 40 and a fraction of 0.25 give a
        // right of 490; width is right minus left once both have moved.
        float f = ((float) startRect.left) - (((float) leftDelta) * animatedFraction);
        float f2 = ((float) startRect.top) - (((float) topDelta) * animatedFraction);
        float f3 = ((float) startRect.right) - (((float) rightDelta) * animatedFraction);
        float f4 = ((float) startRect.bottom) - (((float) bottomDelta) * animatedFraction);
        float f5 = f3 - f;
        float f6 = f4 - f2;
        editorContext.getPlayer().setPlayerRect(f, f2, f5, f6, null);
        ClipPreviewView previewView = owner.previewView;
        if (previewView != null) {
            previewView.setBounds((int) f, (int) (f2 - ((float) owner.offsetY)), (int) f5, (int) f6);
        }
    }
}
