/*
 * Runs on each animator frame. It interpolates a width and height between their start and end
 * values and applies them to a CardView and, when present, to the fragment's playerView, so both
 * resize together. Layout params are written only when the size actually differs, which avoids
 * redundant layout passes.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment;

public final class CardSizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int endHeight;
    public final int endWidth;
    public final HighlightPreviewClipFragment fragment;
    public final int startHeight;
    public final int startWidth;
    public final CardView card;

    public CardSizeAnimatorListener(int startWidth, int endWidth, int startHeight, int endHeight, CardView cardView, HighlightPreviewClipFragment fragment) {
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.card = cardView;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = Float.valueOf(animation.getAnimatedFraction()).floatValue();
        // The interpolation truncates: start width 100, end 300 and fraction 0.25 give 150.
        int i2 = (int) (this.startWidth + ((this.endWidth - this.startWidth) * fraction));
        int i3 = (int) (this.startHeight + ((this.endHeight - this.startHeight) * fraction));
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        if (layoutParams.width != i2 || layoutParams.height != i3) {
            layoutParams.width = i2;
            layoutParams.height = i3;
            ViewUtils2.updateViewLayout(card, layoutParams);
        }
        View view = fragment.playerView;
        ViewGroup.LayoutParams layoutParams2;
        if (view != null) {
            layoutParams2 = view.getLayoutParams();
            if (layoutParams2 != null) {
                // Returns early when the player view already has the target size, which skips the
                // relayout below.
                if (layoutParams2.width == i2 && layoutParams2.height == i3) {
                    return;
                }
                layoutParams2.width = i2;
                layoutParams2.height = i3;
            }
        } else {
            layoutParams2 = null;
        }
        // The player view is read again here. Layout is requested on it and its params are
        // reassigned, so the new size takes effect.
        View view2 = fragment.playerView;
        if (view2 != null) {
            ViewHelper.requestLayout(view2);
            view2.setLayoutParams(layoutParams2);
        }
    }
}
