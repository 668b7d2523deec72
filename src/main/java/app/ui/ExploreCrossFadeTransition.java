/*
 * Transition that fades the end-scene view in or out, choosing direction and duration from the
 * view's transition name and the fadeIn flag. Both capture methods store the view's alpha under
 * one key, but createAnimator does not read those values. Instead it sets the alpha of the start
 * and end views directly and animates only the end view. Views with no transition name, or missing
 * from either scene, get no animator.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import kotlin.text.a0;

public final class ExploreCrossFadeTransition extends Transition {
    public final boolean fadeIn;

    @Override // android.transition.Transition
    public final void captureEndValues(TransitionValues transitionValues) {
        transitionValues.values.put("customExploreCrossFadeTransition:alpha", Float.valueOf(transitionValues.view.getAlpha()));
    }

    @Override // android.transition.Transition
    public final void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put("customExploreCrossFadeTransition:alpha", Float.valueOf(transitionValues.view.getAlpha()));
    }

    @Override // android.transition.Transition
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        float f;
        float f2;
        if (transitionValues != null && transitionValues2 != null) {
            View view = transitionValues.view;
            if ((view instanceof View) && view != null) {
                View view2 = transitionValues2.view;
                if ((view2 instanceof View) && view2 != null) {
                    String transitionName2 = view2.getTransitionName();
                    // z holds when the name is present and a0.LJJIIJZLJL returns false for it
                    // against "none"; a present name for which it returns true takes the shorter
                    // branch below.
                    boolean z = transitionName2 != null && !a0.LJJIIJZLJL(transitionName2, "none", false);
                    if (z) {
                        // f is the start alpha, f2 the end alpha; "fade_out" flips the direction
                        if (this.fadeIn) {
                            // Net effect: the view fades in (0 to 1) when exactly one of fadeIn
                            // and the fade_out check holds, and fades out (1 to 0) otherwise; for
                            // example, fadeIn false with a fade_out name gives 0 to 1.
                            String transitionName3 = view2.getTransitionName();
                            if (transitionName3 != null && a0.LJJIIJZLJL(transitionName3, "fade_out", false)) {
                                f = 1.0f;
                                f2 = 0.0f;
                            } else {
                                f = 0.0f;
                                f2 = 1.0f;
                            }
                        } else {
                            String transitionName4 = view2.getTransitionName();
                            if (transitionName4 == null || !a0.LJJIIJZLJL(transitionName4, "fade_out", false)) {
                                f = 1.0f;
                                f2 = 0.0f;
                            } else {
                                f = 0.0f;
                                f2 = 1.0f;
                            }
                        }
                        // The start view is set to f and the end view to f2 at once; the animator
                        // then drives the end view from f to f2.
                        ViewUtils5.setAlpha(view, f);
                        ViewUtils5.setAlpha(view2, f2);
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view2, View.ALPHA, f, f2);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // The animation runs 345 ms with ElasticOutInterpolator2 at period 4,
                        // whose output stays below 1 for inputs between 0 and 1 and reaches 1 only
                        // at the end.
                        animatorSet.setDuration(345L);
                        animatorSet.setInterpolator(new ElasticOutInterpolator2(4.0f));
                        animatorSet.playTogether(ofFloat);
                        return animatorSet;
                    } else if (view2.getTransitionName() != null) {
                        // For names that pass the "none" check, the animation runs 172 ms: from 1
                        // to 1 when fadeIn is set, so nothing visibly changes, and from 0 to 1
                        // otherwise.
                        float f3 = this.fadeIn ? 1.0f : 0.0f;
                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view2, View.ALPHA, f3, 1.0f);
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.setDuration(172L);
                        animatorSet2.setInterpolator(new ElasticOutInterpolator2(4.0f));
                        animatorSet2.playTogether(ofFloat2);
                        return animatorSet2;
                    } else {
                        // Returning null means this view gets no animation in the transition.
                        return null;
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public ExploreCrossFadeTransition(boolean z) {
        this.fadeIn = z;
    }
}
