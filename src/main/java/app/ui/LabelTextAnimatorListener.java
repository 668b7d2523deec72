/*
 * Animator listener that writes a fixed text into the widget's title view when the animation
 * starts, so the new text is already in place while it plays.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;

public final class LabelTextAnimatorListener extends AnimatorListenerAdapter {
    public final LabelContainerWidget widget;
    public final String text;

    public LabelTextAnimatorListener(LabelContainerWidget labelContainerWidget, String text) {
        this.widget = labelContainerWidget;
        this.text = text;
    }


    @Override
    public final void onAnimationStart(Animator animator) {
        widget.getTitleView().setText(text);
    }
}
