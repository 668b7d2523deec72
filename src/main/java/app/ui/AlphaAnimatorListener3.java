/*
 * Routes ValueAnimatorListener start and end callbacks to one of five behaviours chosen by kind,
 * all acting on the single untyped target. Kind 0 hides a TuxTextView at the end. Kinds 1 and 2
 * work on a TranslationBubble: kind 1 fades its title during the animation and shows it at the
 * end, and kind 2 finishes a collapse by swapping views and click listeners and then clearing
 * isExpanded and isAnimating. Kinds 3 and 4 call startMotion(true) on a Releasable, which kind 3
 * takes from a Pair's first element. Each static $N method repeats one kind's body, with the
 * listener passed as self.
 */
package app.ui;

import Y.ACListenerS130S0100000_11;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Pair;

public class AlphaAnimatorListener3 implements ValueAnimatorListener {

    // Selects which owner the callbacks act for.
    public final int kind;
    /**
     * Held as Object and cast on every callback, so its runtime type must match kind: TuxTextView
     * for 0, TranslationBubble for 1 and 2, a Pair whose first value is a Releasable for 3, and a
     * Releasable for 4.
     */
    public Object target;

    /**
     * Neither argument is checked here, so a target of the wrong type for its kind only fails,
     * with a ClassCastException, when a callback runs.
     */
    public AlphaAnimatorListener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void onAnimationEnd$0(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
        // 8 is Android's View.GONE, so the text view stops taking layout space once the animation
        // ends.
        ViewUtils2.setTextViewVisibility((TuxTextView) self.target, 8);
    }

    public static final void onAnimationEnd$1(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
        ViewVisibilityUtils.show(((TranslationBubble) self.target).titleTextView);
    }

    public static final void onAnimationEnd$2(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
        // Collapse end: hides collapsedView and shows iconImage, then moves click handling so the
        // expanded view loses its listener and the collapsed view gets a new one built from the
        // bubble and 57.
        ViewVisibilityUtils.hide(((TranslationBubble) self.target).collapsedView);
        ViewVisibilityUtils.show(((TranslationBubble) self.target).iconImage);
        View view = ((TranslationBubble) self.target).expandedView;
        // A null view is skipped rather than failing, so a bubble without these views still has
        // its flags reset below.
        if (view != null) {
            ViewUtils2.setOnClickListener(null, view);
        }
        TranslationBubble bubble = (TranslationBubble) self.target;
        View view2 = bubble.collapsedView;
        if (view2 != null) {
            ViewUtils2.setOnClickListener(new ACListenerS130S0100000_11(bubble, 57), view2);
        }
        TranslationBubble bubble2 = (TranslationBubble) self.target;
        // Marks the bubble collapsed and idle; kind 2 of AnimatorEndListener4 sets isExpanded back
        // to true when an expand finishes.
        bubble2.isExpanded = false;
        bubble2.isAnimating = false;
    }

    public static final void onAnimationEnd$3(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
        ((Releasable) ((Pair) self.target).getFirst()).startMotion(true);
    }

    public static final void onAnimationEnd$4(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
        ((Releasable) self.target).startMotion(true);
    }

    public static final void onAnimationStart$0(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
    }

    public static final void onAnimationStart$1(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
        TuxTextView titleTextView = ((TranslationBubble) self.target).titleTextView;
        if (titleTextView != null) {
            // Alpha runs opposite to progress. For example, progress 0.25 gives alpha 0.75 and
            // progress 1 gives 0, and kind 1's end callback then shows the title again.
            ViewUtils2.setAlpha(titleTextView, 1.0F - animatedValue.getProgress());
        }
    }

    public static final void onAnimationStart$2(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
    }

    public static final void onAnimationStart$3(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
    }

    public static final void onAnimationStart$4(AlphaAnimatorListener3 self, AnimatedValue animatedValue) {
    }

    @Override
    public final void onAnimationEnd(AnimatedValue animatedValue) {
        // Each case repeats the static onAnimationEnd$N with the same number. A kind outside 0 to
        // 4 matches no case and does nothing.
        switch (kind) {
            case 0: {
                AlphaAnimatorListener3 self = this;
                ViewUtils2.setTextViewVisibility((TuxTextView) self.target, 8);
                return;
            }
            case 1: {
                AlphaAnimatorListener3 self = this;
                ViewVisibilityUtils.show(((TranslationBubble) self.target).titleTextView);
                return;
            }
            case 2: {
                AlphaAnimatorListener3 self = this;
                ViewVisibilityUtils.hide(((TranslationBubble) self.target).collapsedView);
                ViewVisibilityUtils.show(((TranslationBubble) self.target).iconImage);
                View view = ((TranslationBubble) self.target).expandedView;
                if (view != null) {
                    ViewUtils2.setOnClickListener(null, view);
                }
                View view2 = ((TranslationBubble) self.target).collapsedView;
                if (view2 != null) {
                    ViewUtils2.setOnClickListener(new ACListenerS130S0100000_11((TranslationBubble) self.target, 57), view2);
                }
                ((TranslationBubble) self.target).isExpanded = false;
                ((TranslationBubble) self.target).isAnimating = false;
                return;
            }
            case 3: {
                AlphaAnimatorListener3 self = this;
                ((Releasable) ((Pair) self.target).getFirst()).startMotion(true);
                return;
            }
            case 4: {
                AlphaAnimatorListener3 self = this;
                ((Releasable) self.target).startMotion(true);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(AnimatedValue animatedValue) {
        // Only kind 1 acts on start, and it skips silently when the title view is null. The other
        // kinds return at once, as their empty static counterparts do.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                AlphaAnimatorListener3 self = this;
                TuxTextView titleTextView = ((TranslationBubble) self.target).titleTextView;
                if (titleTextView != null) {
                    ViewUtils2.setAlpha(titleTextView, 1.0F - animatedValue.getProgress());
                    return;
                }
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
        }
    }
}
