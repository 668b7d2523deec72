/*
 * Follows the same kind-switched listener pattern as AlphaAnimatorListener3, but adds a second
 * untyped object, extra, that several kinds use alongside target. Kinds 0 and 1 behave
 * identically: they hide an AnimatedImageView2 and switch off the hint of a
 * PhotoModeLastImageHintAssem. Kind 2 finishes expanding a TranslationBubble, mirroring the
 * collapse in AlphaAnimatorListener3 kind 2, and then runs an optional Function0. Kind 3 forwards
 * the animated value to one ResultCallback26 on start (target) and to another on end (extra). Kind
 * 4 calls startMotion(true) on two Releasables.
 */
package app.ui;

import Y.ACListenerS130S0100000_11;

import android.view.View;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem;

import kotlin.jvm.functions.Function0;

public class AnimatorEndListener4 implements ValueAnimatorListener {

    // Selects which owner the callbacks act for.
    public final int kind;
    /**
     * Runtime type follows kind: AnimatedImageView2 for 0 and 1, TranslationBubble for 2, a
     * nullable ResultCallback26 used on start for 3, and a Releasable for 4.
     */
    public Object target;
    /**
     * Runtime type follows kind: PhotoModeLastImageHintAssem for 0 and 1, a nullable Function0 for
     * 2, a nullable ResultCallback26 used on end for 3, and a second Releasable for 4. Only kinds
     * 2 and 3 check it for null.
     */
    public Object extra;

    /**
     * Argument order is target, extra, kind; the types are checked only by the casts inside the
     * callbacks.
     */
    public AnimatorEndListener4(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public static final void onAnimationEnd$0(AnimatorEndListener4 self, AnimatedValue animatedValue) {
        // Sets the view to 8 (View.GONE), then sets the hint controller's visibility to false
        // unconditionally, even if the view was already hidden.
        ViewUtils2.setVisibility((AnimatedImageView2) self.target, 8);
        ((PhotoModeLastImageHintAssem) self.extra).getHintController().setHintVisible(false);
    }

    public static final void onAnimationEnd$1(AnimatorEndListener4 self, AnimatedValue animatedValue) {
        ViewUtils2.setVisibility((AnimatedImageView2) self.target, 8);
        ((PhotoModeLastImageHintAssem) self.extra).getHintController().setHintVisible(false);
    }

    public static final void onAnimationEnd$2(AnimatorEndListener4 self, AnimatedValue animatedValue) {
        // Expand end: the collapsed view loses its click listener and the expanded view gets one
        // built from the bubble and 58, the reverse of the swap at the end of a collapse.
        View view = ((TranslationBubble) self.target).collapsedView;
        if (view != null) {
            ViewUtils2.setOnClickListener(null, view);
        }
        TranslationBubble bubble = (TranslationBubble) self.target;
        View view2 = bubble.expandedView;
        if (view2 != null) {
            ViewUtils2.setOnClickListener(new ACListenerS130S0100000_11(bubble, 58), view2);
        }
        TranslationBubble bubble2 = (TranslationBubble) self.target;
        // isAnimating is cleared together with setting isExpanded, so the bubble reads as idle and
        // expanded from here on.
        bubble2.isExpanded = true;
        bubble2.isAnimating = false;
        Function0 function0 = (Function0) self.extra;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationEnd$3(AnimatorEndListener4 self, AnimatedValue animatedValue) {
        // The end callback comes from extra, while the start callback in onAnimationStart$3 comes
        // from target, so the two ends of one animation can report to different receivers; either
        // may be null and is then skipped.
        ResultCallback26 callback26 = (ResultCallback26) self.extra;
        if (callback26 != null) {
            callback26.onResult(animatedValue);
        }
    }

    /**
     * target is restarted before extra. Neither is null-checked, so both must be set for kind 4.
     */
    public static final void onAnimationEnd$4(AnimatorEndListener4 self, AnimatedValue animatedValue) {
        ((Releasable) self.target).startMotion(true);
        ((Releasable) self.extra).startMotion(true);
    }

    public static final void onAnimationStart$0(AnimatorEndListener4 self, AnimatedValue animatedValue) {
    }

    public static final void onAnimationStart$1(AnimatorEndListener4 self, AnimatedValue animatedValue) {
    }

    public static final void onAnimationStart$2(AnimatorEndListener4 self, AnimatedValue animatedValue) {
    }

    public static final void onAnimationStart$3(AnimatorEndListener4 self, AnimatedValue animatedValue) {
        // A null target callback simply means nothing is reported when the animation starts.
        ResultCallback26 callback26 = (ResultCallback26) self.target;
        if (callback26 != null) {
            callback26.onResult(animatedValue);
        }
    }

    public static final void onAnimationStart$4(AnimatorEndListener4 self, AnimatedValue animatedValue) {
    }

    @Override
    public final void onAnimationEnd(AnimatedValue animatedValue) {
        // Each case repeats the static onAnimationEnd$N with the same number. A kind outside 0 to
        // 4 matches no case and does nothing.
        switch (kind) {
            case 0: {
                AnimatorEndListener4 self = this;
                ViewUtils2.setVisibility((AnimatedImageView2) self.target, 8);
                ((PhotoModeLastImageHintAssem) self.extra).getHintController().setHintVisible(false);
                return;
            }
            case 1: {
                AnimatorEndListener4 self = this;
                ViewUtils2.setVisibility((AnimatedImageView2) self.target, 8);
                ((PhotoModeLastImageHintAssem) self.extra).getHintController().setHintVisible(false);
                return;
            }
            case 2: {
                AnimatorEndListener4 self = this;
                View view = ((TranslationBubble) self.target).collapsedView;
                if (view != null) {
                    ViewUtils2.setOnClickListener(null, view);
                }
                View view2 = ((TranslationBubble) self.target).expandedView;
                if (view2 != null) {
                    ViewUtils2.setOnClickListener(new ACListenerS130S0100000_11((TranslationBubble) self.target, 58), view2);
                }
                ((TranslationBubble) self.target).isExpanded = true;
                ((TranslationBubble) self.target).isAnimating = false;
                // The Function0 runs only after the listeners are swapped and both flags are set,
                // so the code it calls sees the bubble already expanded and idle.
                Function0 function0 = (Function0) self.extra;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            case 3: {
                AnimatorEndListener4 self = this;
                ResultCallback26 callback26 = (ResultCallback26) self.extra;
                if (callback26 != null) {
                    callback26.onResult(animatedValue);
                    return;
                }
                return;
            }
            case 4: {
                AnimatorEndListener4 self = this;
                ((Releasable) self.target).startMotion(true);
                ((Releasable) self.extra).startMotion(true);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(AnimatedValue animatedValue) {
        // Only kind 3 reacts to start, passing the animated value to the target callback; paired
        // with kind 3's end case, both ends of the animation get reported.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                AnimatorEndListener4 self = this;
                ResultCallback26 callback26 = (ResultCallback26) self.target;
                if (callback26 != null) {
                    callback26.onResult(animatedValue);
                    return;
                }
                return;
            }
            case 4: {
                return;
            }
        }
    }
}
