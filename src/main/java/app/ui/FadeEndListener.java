/*
 * Animator listener for a rank counter's text change. On start it runs an optional callback. On
 * end it hides the animated view, resets both text views' offsets to 0, writes the final text into
 * the label, sets the container width to wrap content, then runs the optional end callback. Cancel
 * and repeat do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class FadeEndListener implements Animator.AnimatorListener {
    public final RankCounterView holder;

    public final String text;

    public final Function0 onEnd;

    public final Function0 onStart;

    @Override
    public final void onAnimationEnd(Animator animator) {
        OutlineTextView outlineTextView = this.holder.animatedView;
        if (outlineTextView != null) {
            LiveUtilsKt.setGone(outlineTextView);
        }
        OutlineTextView outlineTextView2 = this.holder.label;
        if (outlineTextView2 != null) {
            // Offsets go back to 0 so the next change starts from the resting position.
            ViewUtils5.setViewOffset(outlineTextView2, 0.0f);
        }
        OutlineTextView outlineTextView3 = this.holder.animatedView;
        if (outlineTextView3 != null) {
            ViewUtils5.setViewOffset(outlineTextView3, 0.0f);
        }
        TextView textView = this.holder.label;
        if (textView != null) {
            textView.setText(this.text);
        }
        FrameLayout frameLayout = this.holder.container;
        if (frameLayout != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container resizes to the new text.
            RankStickerUtils.setViewWidth(frameLayout, -2);
        }
        Function0 function0 = this.onEnd;
        // onEnd runs last, once the views hold their final state; a null callback is skipped.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Function0 function0 = this.onStart;
        // A null onStart is skipped.
        if (function0 != null) {
            function0.invoke();
        }
    }

    public FadeEndListener(RankCounterView holder, String text, Function0 function0, Function0 function02) {
        this.holder = holder;
        this.text = text;
        this.onEnd = function0;
        this.onStart = function02;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
